/*
 * Shows job search results in a vertical list and reports each result card to analytics the first
 * time it becomes visible. The view model is shared with the host activity and bound into the
 * inflated layout. In onViewCreated a RecyclerView adapter is fed from the searchResults and
 * moreError LiveData. Every scroll change restarts a short delayed coroutine, so visible cards are
 * read and tracked only once scrolling pauses.
 */
package com.melraro.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.melraro.search.JobSearchResult
import com.melraro.search.R
import com.melraro.search.databinding.FragmentJobSearchResultsBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JobSearchResultsFragment :
    Fragment(R.layout.fragment_job_search_results) {
    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its search
     * state; the factory runs only on first access, and context!! throws if the fragment is
     * detached at that moment.
     */
    private val _viewModel by activityViewModels<JobSearchResultsViewModel> {
        JobSearchViewModelFactory(context!!)
    }
    private var _scrollDelay: Job? = null

    companion object {
        @JvmStatic
        fun newInstance() = JobSearchResultsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentJobSearchResultsBinding.inflate(
            inflater,
            container,
            false
        )
        binding.viewModel = _viewModel
        // Needed for the layout's LiveData-bound expressions to refresh, and ties those updates to
        // the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = JobSearchResultsAdapter(view.context, _viewModel)
        val linearLayoutManager = LinearLayoutManager(context)
        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.searchResults_recycler)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.setOnScrollChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int -> handleScroll(linearLayoutManager) }
        _viewModel.searchResults.observe(viewLifecycleOwner) { jobSearchResults: List<JobSearchResult>? ->
            adapter.submitList(
                jobSearchResults
            )
        }
        _viewModel.moreError.observe(
            viewLifecycleOwner
        ) { moreError: Int? -> adapter.showMoreError(moreError) }
    }

    private fun handleScroll(layoutManager: LinearLayoutManager) {
        // Small delay in case user is scrolling rapidly
        _scrollDelay?.cancel()
        // Scroll events at 0, 50 and 120 ms each cancel the previous job, so only the one started
        // at 120 ms survives and scans the list at about 320 ms.
        _scrollDelay = lifecycleScope.launch {
            delay(200)

            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()

            // The range includes both ends; each card view is expected to carry its
            // JobSearchResult as its tag, and views with no tag yield null and are skipped.
            for (position in firstPosition..lastPosition) {
                (layoutManager.findViewByPosition(position)?.tag as JobSearchResult?)?.let {
                    trackJobCardView(it)
                }
            }
        }
    }

    private fun trackJobCardView(searchResult: JobSearchResult) {
        if(!searchResult.viewed) {
            AnalyticsHelper.trackJobCardView(searchResult.id)

            // The flag is set on the result object itself, so the same item is not reported again
            // on later scrolls.
            searchResult.viewed = true
        }
    }

}
