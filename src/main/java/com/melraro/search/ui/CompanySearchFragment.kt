/*
 * Shows a bottom sheet where the user picks companies for one job search facet passed in the
 * arguments, then writes that choice back as a filter. The layout binds to a company view model
 * shared with the activity, and on first creation that model is seeded from the facet's selected
 * results. A toolbar menu click hands the selection to the facets view model and dismisses the
 * sheet.
 */
package com.melraro.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import com.melraro.search.JobSearchFacet
import com.melraro.search.R
import com.melraro.search.databinding.FragmentCompanySearchBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText

class CompanySearchFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so the selection outlives this sheet's recreation and is the
     * same instance other fragments of the activity get.
     */
    private val _viewModel: CompanySearchViewModel by activityViewModels {
        JobSearchViewModelFactory(context!!)
    }

    private val _facetsViewModel: JobSearchFacetsViewModel by activityViewModels {
        JobSearchViewModelFactory(context!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom bottom sheet style; setStyle must run before the dialog is created,
        // which is why it sits in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCompanySearchBinding.inflate(inflater, container, false)
        binding.viewModel = _viewModel
        // Lets LiveData bound in the layout update the views and stop when this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextInputEditText>(R.id.company_editText).requestFocus()
        // Without a facet argument, none of the seeding, menu or error observation below is set
        // up.
        getJobSearchFacet(arguments)?.let { facet ->
            if (savedInstanceState == null){
                _viewModel.selectCompanies(facet.results.filter { result -> result.selected }
                    .map { result -> result.value })
            }

            requireView().findViewById<Toolbar>(R.id.toolbar)
                .inflateMenu(R.menu.menu_job_search_facet_results)

            // Any item of this menu applies the current selection as the facet's filter and closes
            // the sheet; returning true marks the click as handled.
            requireView().findViewById<Toolbar>(R.id.toolbar)
                .setOnMenuItemClickListener { menuItem ->

                    _facetsViewModel.setFilter(facet, _viewModel.selectedCompanies)
                    dismiss()
                    true
                }

            // Each error message id is shown once, so a recreated view does not toast a stale
            // error again.
            _viewModel.error.observe(viewLifecycleOwner, EventObserver { errorMessage ->
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            })
        }
    }

    override fun onStart() {
        super.onStart()

        val view = dialog!!.findViewById<View>(R.id.design_bottom_sheet)
        // Full height lets the sheet grow; with a halfExpandedRatio of 0.8, the half-expanded
        // state shows it at 80% of the parent's height.
        view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        val eventHub = BottomSheetBehavior.from(view)
        eventHub.halfExpandedRatio = 0.8f

        // from returns the behavior already attached to the sheet view, the same object as
        // eventHub.
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }


    companion object {
        const val ARG_JOB_SEARCH_FACET = "job_search_facet"
        const val TAG = "CompanySearchFragment"

        @JvmStatic
        fun newInstance(facet: JobSearchFacet) =
            CompanySearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_JOB_SEARCH_FACET, facet)
                }
            }

        @JvmStatic
        fun getJobSearchFacet(args: Bundle?): JobSearchFacet? =
            args?.getParcelable(ARG_JOB_SEARCH_FACET)
    }
}
