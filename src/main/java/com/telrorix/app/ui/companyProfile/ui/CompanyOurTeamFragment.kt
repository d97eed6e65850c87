/*
 * Renders a company's team with Compose inside a view-based layout. It uses a Koin-provided
 * OurTeamViewModel that receives this fragment's navigation arguments as a creation parameter. The
 * compose content chooses between OurTeamScreen and NoInfoScreen based on the view model's team.
 * On each resume, screen attributes are added before the screen view is tracked.
 */
package com.telrorix.app.ui.companyProfile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.telrorix.app.databinding.CompanyOurTeamBinding
import com.telrorix.app.ui.companyProfile.state.CompanyOurTeamState
import com.telrorix.app.ui.companyProfile.viewmodel.OurTeamViewModel
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class CompanyOurTeamFragment : Fragment() {

    private val analyticsTag = "COMPANY_PROFILE_TEAM_VIEW"

    private var binding: CompanyOurTeamBinding? = null
    /**
     * Navigation arguments typed as CompanyOurTeamState. They are read lazily and handed to the
     * view model below.
     */
    private val viewModel by navArgs<CompanyOurTeamState>()
    /**
     * parametersOf passes the arguments in when Koin first creates the view model. Later lookups
     * for this fragment reuse that instance.
     */
    private val ourTeamViewModel: OurTeamViewModel by koinViewModel { parametersOf(viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CompanyOurTeamBinding.inflate(inflater, container, false)

        binding!!.companyProfileOurTeamCv.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so a
            // recreated view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                DiceTheme {
                    // A surface container using the 'background' color from the theme.
                    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {

                        // A null team renders an empty surface. A team with null or empty contacts
                        // shows NoInfoScreen, and any other team shows OurTeamScreen.
                        ourTeamViewModel.team?.let { team ->
                            if (team.contacts.isNullOrEmpty().not()) {
                                OurTeamScreen(
                                    team = team,
                                    context = context
                                )
                            } else {
                                NoInfoScreen()
                            }
                        }
                    }
                }
            }
        }

        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Attributes are added only when analyticsMap is present, but the screen view is tracked
        // on every resume.
        viewModel.analyticsMap?.let {
            AnalyticsTracker.addScreenAttribute(analyticsTag, it)
        }
        AnalyticsTracker.trackScreenView(analyticsTag)
    }
}
