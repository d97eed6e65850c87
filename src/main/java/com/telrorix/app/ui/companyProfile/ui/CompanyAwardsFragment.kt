/*
 * Shows a company's awards, taken from navigation arguments, in a four-column grid, with a toolbar
 * back button and analytics sent on each resume. onCreateView inflates the binding, onViewCreated
 * fills it in, and onDestroyView clears it, so the binding is only non-null between those calls.
 */
package com.telrorix.app.ui.companyProfile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import analytics.AnalyticsHub
import app.companyprofile.args.CompanyAwardsFragmentArgs
import com.telrorix.app.databinding.CompanyAwardsBinding

class CompanyAwardsFragment :Fragment() {

    private val analyticsTag = "COMPANY_PROFILE_AWARDS_VIEW"

    /**
     * Set in onCreateView and cleared in onDestroyView. The !! uses in onViewCreated rely on
     * onCreateView having run first.
     */
    private var binding: CompanyAwardsBinding? = null
    /**
     * Holds the navigation arguments passed to this fragment, read lazily on first access.
     */
    private val viewModel by navArgs<CompanyAwardsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CompanyAwardsBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The company's view is tracked before the screen view. This runs on every resume.
        viewModel.companyProfileId?.let {
            AnalyticsHub.trackCompanyProfileView(analyticsTag, it)
        }
        AnalyticsHub.trackScreenView(analyticsTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The activity is captured once here. The listener calls back on it later and does nothing
        // if no activity was attached at this point.
        val hostActivity = activity
        binding!!.companyAwardsToolbar.setNavigationOnClickListener {
            hostActivity?.onBackPressedDispatcher?.onBackPressed()
        }

        // When the argument is null, no adapter or layout manager is set, so the list stays blank.
        val awards = viewModel.awards?.toMutableList()

        if (awards != null) {

            val adapter = AwardsAdapter(awards)

            binding!!.awardsViewRv.adapter = adapter

            // Four columns per row, so nine awards fill two full rows plus one cell on a third.
            binding!!.awardsViewRv.layoutManager = GridLayoutManager(context, 4)
        }
    }
}
