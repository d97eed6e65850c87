/*
 * Builds an expandable list of company benefits from navigation arguments and shows it with a
 * divider in a recycler view. Each benefit becomes a BenefitItem whose text lines are wrapped as
 * BenefitTextItem. Items whose type matches firstSelected are expanded before the adapter receives
 * the list. The binding lives from onCreateView to onDestroyView, and analytics fire on each
 * resume.
 */
package com.telrorix.app.ui.companyProfile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsHub
import app.companyprofile.args.CompanyBenefitsFragmentArgs
import app.companyprofile.args.CompanyProfileStateHandler
import com.telrorix.app.databinding.CompanyBenefitsBinding

class CompanyBenefitsFragment : Fragment() {

    private val analyticsTag = "COMPANY_PROFILE_BENEFITS_VIEW"

    private var binding: CompanyBenefitsBinding? = null
    private val viewModel by navArgs<CompanyBenefitsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CompanyBenefitsBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.companyProfileId?.let {
            AnalyticsHub.trackCompanyProfileView(analyticsTag, it)
        }
        AnalyticsHub.trackScreenView(analyticsTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hostActivity = activity
        binding!!.companyBenefitsToolbar.setNavigationOnClickListener {
            hostActivity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Each entry in items is cast to String with as, so every item must be a String. A null
        // benefits argument yields null, and then no adapter is set.
        val companyBenefits = viewModel.benefits?.map { companyBenefit ->
            BenefitItem(
                companyBenefit.displayName,
                ArrayList(companyBenefit.items.map { text ->
                    BenefitTextItem(text as String)
                })
            )
        }

        // Every benefit of the selected type starts expanded
        val selectedBenefit = viewModel.firstSelected ?: ""
        companyBenefits?.let { benefits ->
            benefits.forEach {
                // Compares type, not the displayName shown in the row. Items are changed in place,
                // and more than one can match.
                if (it.type == selectedBenefit) {
                    it.isExpanded = true
                }
            }
        }

        if (companyBenefits != null) {
            val adapter = BenefitsAdapter(itemList = companyBenefits)

            binding!!.benefitsExpandRv.apply {
                // The divider is added each time the view is created, and only when benefits are
                // present.
                CompanyProfileStateHandler.addDivider(this, requireContext())
                // Tells the RecyclerView that its own size does not depend on the adapter
                // contents, so item changes do not force it to re-measure itself.
                setHasFixedSize(true)
                this.adapter = adapter
            }
        }
    }
}
