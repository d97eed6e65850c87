/*
 * Shows the company team list as Compose content inside an inflated layout. The screenName
 * navigation argument goes to the view model that Koin builds, and it is also sent as an analytics
 * parameter on each resume. The binding exists only from onCreateView to onDestroyView.
 */
package com.telrorix.app.companyProfile.ui

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.telrorix.app.jobs.databinding.FragmentCompanyOurTeamBinding
import companyteam.CompanyOurTeamViewModel
import navargs.CompanyOurTeamFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CompanyOurTeamFragment : Fragment() {

    private val args: CompanyOurTeamFragmentArgs by navArgs()

    private val teamViewModel: CompanyOurTeamViewModel by viewModel {
        parametersOf(args.screenName)
    }

    private var binding: FragmentCompanyOurTeamBinding? = null

    // Analytics
    private val screenTag = "COMPANY_PROFILE_TEAM_VIEW"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompanyOurTeamBinding.inflate(inflater, container, false)
        return binding!!.root.apply {
            binding!!.companyProfileOurTeamCv.apply {
                // Ties disposal of the composition to the view's lifecycle rather than the
                // fragment's, because the fragment can outlive its view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    CompanyOurTeamScreen(
                        viewModel = teamViewModel,
                        onCardClick = {}
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Adds the screen parameter before the screen view is tracked, and a null screenName skips
        // only the parameter.
        args.screenName?.let { AnalyticsTracker.addScreenParameter(screenTag, it) }
        AnalyticsTracker.trackScreenView(screenTag)
    }
}
