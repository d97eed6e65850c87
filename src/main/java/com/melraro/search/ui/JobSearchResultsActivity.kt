/*
 * Shows job search results inside a coordinator-style base activity, sets the toolbar title and
 * subtitle from the search request, and starts loading results once. The request comes from the
 * launching intent's extra or, if that is absent, from a companion-level field that newIntent
 * updates whenever it is given a non-null request. Menu items open the facets or search screens,
 * passing along the view model's current request. Both newIntent variants set CLEAR_TOP and
 * NEW_TASK, so an existing instance is brought forward and callers without an activity context can
 * launch it.
 */
package com.melraro.search.ui

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.melraro.common.ui.CoordinatorActivity
import com.melraro.search.JobSearchRequest
import com.melraro.search.R

/**
 * JvmOverloads gives a no-argument constructor for framework instantiation, while subclasses can
 * pass another layout.
 */
open class JobSearchResultsActivity @JvmOverloads constructor(@androidx.annotation.LayoutRes layoutId: Int = R.layout.activity_coordinator) :CoordinatorActivity(layoutId){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The companion fallback covers launches whose intent carries no request extra.
        val jobSearchRequest = getJobSearchRequest(intent) ?: searchRequest

        setupToolbar(jobSearchRequest)

        // Loads only on first creation; the viewModels instance survives configuration changes, so
        // recreation does not reload.
        if (savedInstanceState == null) {
            setupViewModel(jobSearchRequest)
        }

    }

    override fun createFragment(): JobSearchResultsFragment {
        return JobSearchResultsFragment.newInstance()
    }

    private fun setupToolbar(searchRequest: JobSearchRequest?) {
        supportActionBar?.apply {
            // A null or blank keyword such as "  " falls back to the default_keyword string; the
            // subtitle follows the same rule with the location keyword.
            title = if (searchRequest?.keyword.isNullOrBlank())
                getString(R.string.default_keyword)
            else
                searchRequest?.keyword
        }

        supportActionBar?.apply {
            subtitle = if (searchRequest?.locationKeyword.isNullOrBlank())
                getString(R.string.default_location_keyword)
            else
                searchRequest?.locationKeyword
        }
    }

    private val _viewModel: JobSearchResultsViewModel by viewModels {JobSearchViewModelFactory(this)}

    private fun setupViewModel(searchRequest: JobSearchRequest?) {
        searchRequest?.let {
            // A null request leaves whatever request the view model already holds.
            _viewModel.searchRequest = it
        }
        _viewModel.loadSearchResults()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_job_search_results,menu)
        // The filter icon is taken from the view model when the menu is built.
        menu.findItem(R.id.filters_menuItem).setIcon(_viewModel.filtersMenuIcon)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filters_menuItem) {
            startFacetsActivity()
            return true
        }
        if (item.itemId == R.id.search_menuItem)
        {
            startSearchActivity()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Open so subclasses can redirect navigation; the view model's request is passed on, not the
     * one from the intent.
     */
    protected open fun startFacetsActivity(){
        startActivity(JobSearchFacetsActivity.newIntent(this, _viewModel.searchRequest))
    }

    protected open fun startSearchActivity(){
        startActivity(JobSearchActivity.newIntent(this, _viewModel.searchRequest))
    }


    companion object{
        const val EXTRA_JOB_SEARCH_REQUEST = "com.melraro.search.job_search_request"

        // Last non-null request passed to newIntent; used when the launching intent carries none
        private var searchRequest:JobSearchRequest? = null

        const val ACTION_JOB_SEARCH_RESULTS = "com.melraro.search.ACTION_JOB_SEARCH_RESULTS"

        /**
         * Returns null when the intent has no request extra.
         */
        @JvmStatic
        fun getJobSearchRequest(intent: Intent) = intent.getParcelableExtra<JobSearchRequest>(EXTRA_JOB_SEARCH_REQUEST) as JobSearchRequest?

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context,searchRequest: JobSearchRequest ?= null) = Intent(context,JobSearchResultsActivity::class.java)
                .putExtra(EXTRA_JOB_SEARCH_REQUEST,searchRequest)
                .apply {if (searchRequest != null) JobSearchResultsActivity.searchRequest = searchRequest}
                .apply {flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK}

        /**
         * Implicit variant: the action string, not this class, selects the target activity.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(searchRequest: JobSearchRequest ?= null) = Intent(ACTION_JOB_SEARCH_RESULTS)
                .putExtra(EXTRA_JOB_SEARCH_REQUEST,searchRequest)
                .apply {if (searchRequest != null) JobSearchResultsActivity.searchRequest = searchRequest}
                .apply {flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK}
    }

}
