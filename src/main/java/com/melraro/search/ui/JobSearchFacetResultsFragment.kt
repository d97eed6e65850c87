/*
 * Shows the results of one job search facet in a bottom sheet and turns the user's picks into a
 * filter on the shared facets view model. A caller builds the sheet with newInstance, which stores
 * the facet as a parcelable argument. onViewCreated reads the facet back, fills a list adapter
 * with its results and sets up the toolbar. Tapping a toolbar menu item collects the adapter's
 * selected pairs, passes their values to setFilter and closes the sheet.
 */
package com.melraro.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melraro.search.JobSearchFacet
import com.melraro.search.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class JobSearchFacetResultsFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so it is the same instance the activity gets for this class.
     * The factory lambda only runs on first access, and context must be attached then or the
     * non-null assertion throws.
     */
    private val _viewModel: JobSearchFacetsViewModel by activityViewModels {
        JobSearchViewModelFactory(context!!)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_job_search_facet_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val jobSearchFacet = getJobSearchFacet(arguments)
        // Without a facet argument the sheet stays blank, with no list contents, title or menu.
        if (jobSearchFacet != null) {
            val adapter = JobSearchFacetResultsAdapter(jobSearchFacet)
            adapter.setFacetResults(jobSearchFacet.results)
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.facetResults_recycler)
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                    LinearLayoutManager(context)
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            requireView().findViewById<Toolbar>(R.id.toolbar).title = jobSearchFacet.displayName
            requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_job_search_facet_results)
            // The listener does not check which item was tapped, so every item in the inflated
            // menu applies the selection.
            requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
                val selectedKeyValuePairs = adapter.getSelectedResults()
                _viewModel.setFilter(
                        jobSearchFacet,
                        selectedKeyValuePairs.map { it.value }
                )
                dismiss()
                true
            }
        }
    }

    companion object {
        const val TAG = "JobSearchFacetResultsFragment"
        const val ARG_JOB_SEARCH_FACET = "job_search_facet"

        @JvmStatic
        fun getJobSearchFacet(args: Bundle?): JobSearchFacet? {
            return args?.getParcelable(ARG_JOB_SEARCH_FACET)
        }

        @JvmStatic
        fun newInstance(facet: JobSearchFacet): JobSearchFacetResultsFragment {
            val jobSearchFacetResultsFragment = JobSearchFacetResultsFragment()
            val args = Bundle()
            args.putParcelable(ARG_JOB_SEARCH_FACET, facet)
            jobSearchFacetResultsFragment.arguments = args
            return jobSearchFacetResultsFragment
        }
    }
}
