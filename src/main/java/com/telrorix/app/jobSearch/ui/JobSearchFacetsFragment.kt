/*
 * Lists the available job search facets from the activity-scoped view model. A data binding
 * inflated in onCreateView supplies the root view. The binding gets the view model and the view
 * lifecycle owner. onViewCreated attaches an adapter that holds the fragment manager and view
 * model. It also observes the view model's facets, so the list refreshes whenever they change.
 * Each resume logs a screen view.
 */
package com.telrorix.app.jobSearch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.telrorix.app.jobSearch.ui.adpters.JobSearchFacetsAdapter
import com.telrorix.app.jobSearch.viewModels.JobSearchFacetsViewModel
import com.telrorix.app.jobSearch.viewModels.JobSearchViewModelFactory
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.jobs.databinding.FragmentJobSearchFacetsBinding

class JobSearchFacetsFragment : Fragment(R.layout.fragment_job_search_facets) {
    /**
     * Same activity-scoped instance that other fragments of this activity obtain for this type.
     * The factory needs an attached context on first access.
     */
    private val viewModel: JobSearchFacetsViewModel by activityViewModels { JobSearchViewModelFactory(context!!) }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned binding root replaces the layout given to the constructor.
        val binding = FragmentJobSearchFacetsBinding.inflate(inflater, container, false)
            .apply {
                setViewModel(viewModel)
                // With a lifecycle owner set, LiveData expressions in the layout update on their
                // own.
                setLifecycleOwner(getViewLifecycleOwner())
            }
        
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment has no fragment manager at this point.
        val adapter = JobSearchFacetsAdapter(fragmentManager!!, viewModel)
        requireView().findViewById<RecyclerView>(R.id.facets_recycler)
            .also { recycler ->
                recycler!!.adapter = adapter
                recycler!!.layoutManager = LinearLayoutManager(context)
                recycler!!.addItemDecoration(DividerItemDecoration(context, LinearLayout.VERTICAL))
            }

        // Observing with the view lifecycle ends the observer when the view is destroyed. A null
        // value is shown as an empty list.
        viewModel.facets.observe(
            viewLifecycleOwner
        ) { results -> adapter.setFacets(results ?: emptyList()) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, so one view can be logged
        // many times.
        AnalyticsHelper.trackScreenView("searchFiltersView")
    }

    companion object {
        @JvmStatic
        fun newInstance(): JobSearchFacetsFragment {
            return JobSearchFacetsFragment()
        }
    }
}
