/*
 * Shows one job search facet's results as a list in a bottom sheet and sends the user's choice
 * back as a filter. The facet arrives as a parcelable in the fragment arguments, put there by
 * newInstance and read back by getJobSearchFacet. onViewCreated builds the adapter and toolbar
 * from it. Then either a toolbar menu click or an item click reads the adapter's current
 * selection, passes it to the activity-scoped view model's setFilter and dismisses the sheet.
 */
package com.telrorix.app.jobSearch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobSearch.models.JobSearchFacet
import com.telrorix.app.jobSearch.ui.adpters.JobSearchFacetResultsAdapter
import com.telrorix.app.jobSearch.viewModels.JobSearchFacetsViewModel
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModelFactory
import com.telrorix.app.jobs.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class JobSearchFacetResultsFragment: BottomSheetDialogFragment(), JobSearchFacetResultsAdapter.OnItemClickListener {
    /**
     * Scoped to the activity, so any fragment in the same activity that asks for this view model
     * type gets this same instance. The factory runs lazily on first access and needs the fragment
     * to be attached.
     */
    private val viewModel: JobSearchFacetsViewModel by activityViewModels { JobSearchViewModelFactory(context!!) }
    /**
     * Set only in onViewCreated once the arguments hold a facet. Reading it earlier throws.
     */
    lateinit var facet: JobSearchFacet
    lateinit var adapter: JobSearchFacetResultsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_job_search_facet_results,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing to show without a facet in the arguments.
        facet = getJobSearchFacet(arguments) ?: return

        adapter = JobSearchFacetResultsAdapter(facet)
        // The adapter starts with the facet's own result list.
        adapter.setFacetResults(facet.results)

        // The recycler gets a vertical list layout with a divider between rows.
        requireView().findViewById<RecyclerView>(R.id.facetResults_recycler)
            .also { recycler: RecyclerView ->
                recycler.adapter = adapter
                recycler.layoutManager = LinearLayoutManager(context)
                recycler.addItemDecoration(DividerItemDecoration(context, LinearLayout.VERTICAL))
            }

        
        requireView().findViewById<Toolbar>(R.id.job_search_facet_results_toolbar)!!.setTitle(facet.displayName)

        // Inflate menu.
        requireView().findViewById<Toolbar>(R.id.job_search_facet_results_toolbar)!!.inflateMenu(R.menu.menu_job_search_facet_results)

        // Handle menu item clicks.
        requireView().findViewById<Toolbar>(R.id.job_search_facet_results_toolbar)!!.setOnMenuItemClickListener {
                // The selection is read from the adapter at click time, so it reflects every
                // toggle made before the click.
                viewModel.setFilter(facet, adapter.getSelectedFacetResults())
                dismiss()
                true
            }

        // Registered last, so item clicks can only arrive after facet and adapter are initialised.
        // When the early return above is taken, no item listener is set.
        adapter.setOnItemClickListener(this)
    }

    // Handle item clicks.
    override fun onItemClicked(view: View?, pos: Int) {
        // Same outcome as the toolbar action: the current selection becomes the facet's filter and
        // the sheet closes.
        viewModel.setFilter(facet, adapter.getSelectedFacetResults())
        dismiss()
    }

    companion object {
        const val TAG = "JobSearchFacetResultsFragment"
        const val ARG_JOB_SEARCH_FACET = "job_search_facet"

        @JvmStatic
        fun newInstance(facet: JobSearchFacet) = JobSearchFacetResultsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_JOB_SEARCH_FACET, facet)
            }
        }

        @JvmStatic
        fun getJobSearchFacet(args: Bundle?): JobSearchFacet? {
            // Gives null when the bundle is null or has no entry under this key.
            return args?.getParcelable(ARG_JOB_SEARCH_FACET)
        }
    }
}
