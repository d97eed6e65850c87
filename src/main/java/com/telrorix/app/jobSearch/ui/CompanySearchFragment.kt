/*
 * Shows a bottom-sheet dialog for picking companies in a job search filter, starting from a facet
 * passed in the fragment arguments. The facet's selected results seed an activity-scoped company
 * search view model that the layout binds to. A toolbar menu click passes that model's current
 * selection, with the facet, to the shared facets view model and closes the sheet. Errors from the
 * search model appear as long toasts.
 */
package com.telrorix.app.jobSearch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import com.telrorix.app.extensions.EventObserver
import com.telrorix.app.jobSearch.models.JobSearchFacet
import com.telrorix.app.jobSearch.viewModels.CompanySearchViewModel
import com.telrorix.app.jobSearch.viewModels.JobSearchFacetsViewModel
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModelFactory
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.databinding.FragmentCompanySearchBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText

class CompanySearchFragment : BottomSheetDialogFragment() {

    /**
     * Both models are scoped to the host activity, so they outlive this sheet; the factory's
     * context!! needs the fragment attached when a model is first read.
     */
    private val _viewModel: CompanySearchViewModel by activityViewModels { JobSearchViewModelFactory(context!!) }
    private val _facetsViewModel: JobSearchFacetsViewModel by activityViewModels { JobSearchViewModelFactory(context!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentCompanySearchBinding.inflate(inflater, container, false)
        fragmentBinding.viewModel = _viewModel
        // Lets LiveData expressions in the layout update only while this view is alive.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextInputEditText>(R.id.company_editText)!!.requestFocus()
        // Without the facet argument that newInstance sets, the method stops here, so no menu or
        // error observer is set up.
        val jobSearchFacet = getJobSearchFacet(arguments) ?: return
        // Seeding only on first creation keeps the selection the retained model already holds
        // after recreation; results flagged selected as [true, false, true] seed the first and
        // third display values.
        if (savedInstanceState == null) {
            _viewModel.selectCompanies(jobSearchFacet.results.filter { it.selected }.map { it.displayValue })
        }
        // Set MenuItem.OnMenuItemClickListener
        requireView().findViewById<Toolbar>(R.id.company_search_toolbar)!!.inflateMenu(R.menu.menu_job_search_facet_results)
        // Every menu item applies the filter because the clicked item is not checked; returning
        // true marks the click handled.
        requireView().findViewById<Toolbar>(R.id.company_search_toolbar)!!.setOnMenuItemClickListener {
                _facetsViewModel.setCompanyFilter(
                    jobSearchFacet,
                    _viewModel.selectedCompanies
                )
                dismiss()
                true
            }
        // The event value is a string resource id, which selects the resource overload of
        // Toast.makeText.
        _viewModel.error.observe(viewLifecycleOwner, EventObserver<Int> {
            val toast = Toast.makeText(
                context,
                it,
                Toast.LENGTH_LONG
            )
            toast.show()
        })
    }

    override fun onStart() {
        super.onStart()
        dialog!!.apply {
            val sheet = findViewById<View>(R.id.design_bottom_sheet)
            // Full parent height makes the 0.8 ratio below open the sheet at 80 percent of the
            // screen area it fills.
            sheet!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(sheet).halfExpandedRatio = 0.8f
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    companion object {
        const val TAG = "CompanySearchFragment"
        const val ARG_JOB_SEARCH_FACET = "job_search_facet"

        @JvmStatic
        fun getJobSearchFacet(args: Bundle?): JobSearchFacet? {
            // Returns null when args is null or has no facet under the key.
            return args?.getParcelable(ARG_JOB_SEARCH_FACET)
        }

        @JvmStatic
        fun newInstance(facet: JobSearchFacet) =
            CompanySearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_JOB_SEARCH_FACET, facet)
                }
            }
    }
}
