/*
 * Lets the user refine the filters of an existing job search. On a fresh start, onCreate takes the
 * request from its namespaced extra, resets it to page 1, and stores two copies in
 * JobSearchFacetsViewModel: initialRequest as the baseline and request as the working copy. It
 * then reloads the facets. Each filtersUpdate event rebuilds the menu, so the submit and reset
 * items are enabled according to how the working copy compares with the baseline. Submit saves the
 * working request and opens MainDiceActivity. Reset clears the filters, notifies the trackers and
 * reloads the facets.
 */
package com.telrorix.app.ui.jobSearch.ui

import analytics.AnalyticsTrackers
import base.BaseActivity
import fragments.JobSearchFacetsFragmentFactory
import navigation.MainTab
import viewmodels.JobSearchFacetsViewModel
import viewmodels.JobSearchSaveViewModel

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.telrorix.app.data.networkRequests.JobSearchRequest
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.jobs.activities.MainDiceActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class JobSearchFacetsActivity : BaseActivity(R.layout.activity_coordinator) {
    companion object {
        const val NO_FLAGS = 0
    }

    private val saveViewModel: JobSearchSaveViewModel by viewModel()
    override fun createFragment(): Fragment = JobSearchFacetsFragmentFactory()
    private val facetsViewModel: JobSearchFacetsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.job_search_tb).apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Runs only on a fresh start, so the recreated screen keeps the view model's working
        // request.
        if (savedInstanceState == null) {
            val request: JobSearchRequest? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "com.telrorix.app.jobSearch.job_search_request",
                        JobSearchRequest::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("com.telrorix.app.jobSearch.job_search_request") as? JobSearchRequest
                }
            request?.let {
                facetsViewModel.apply {
                    // The page is set on the incoming object before copying, so both copies start
                    // at page 1.
                    it.page = 1
                    initialRequest = it.copy()
                    this.request = it.copy()
                }
            }
            // Runs even when no request came in the intent.
            facetsViewModel.reloadFacets()
        }
        // Registered on every create, including after recreation, because the observer belongs to
        // this activity instance.
        facetsViewModel.filtersUpdate.observe(this) { invalidateOptionsMenu() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Submit is enabled only when the filters differ from the baseline and no change is
        // pending. For example, [A, B] against [B, A] sort to the same list, so submit stays
        // disabled. A null baseline never equals the list, so submit is enabled as long as nothing
        // is pending.
        menuInflater.inflate(R.menu.menu_job_search_facets, menu)

        // Filters are compared regardless of their order
        menu.findItem(R.id.submit_menuItem).isEnabled =
            facetsViewModel.initialRequest?.filters?.sortedBy { it.toString() } !=
                    facetsViewModel.request.filters.sortedBy {
                        it.toString()
                    } && facetsViewModel.pendingChange.value == null
        // Reset stays available while a change is pending, even if no filters are applied yet.
        menu.findItem(R.id.reset_menuItem).isEnabled =
            facetsViewModel.request.hasFilters || facetsViewModel.pendingChange.value != null
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.submit_menuItem -> {
                // The working request object itself is saved and sent, not a copy.
                val tempRequest = facetsViewModel.request
                saveViewModel.saveJobSearchRequest(tempRequest)
                Intent(this, MainDiceActivity::class.java).apply {
                    putExtra("default", MainTab.JOB_SEARCH)
                    putExtra("jobSearchRequest", tempRequest)
                }.also {
                    startActivity(it)
                }
                return true
            }
            R.id.reset_menuItem -> {
                facetsViewModel.apply {
                    // The working request is changed in place, and initialRequest keeps its
                    // filters, so submit is enabled again if the baseline had filters.
                    request.resetFilters()
                    for (tracker in AnalyticsTrackers.trackers) {
                        tracker.onFiltersReset()
                    }
                    reloadFacets()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
