/*
 * Hosts the job search facets screen and drives its submit and reset menu from a view model that
 * outlives configuration changes. On first creation it seeds the view model with the request
 * passed in the intent and starts loading facets. Each updateOptionsMenu signal rebuilds the menu,
 * and onCreateOptionsMenu reads the view model's state to enable each item. Submit starts the
 * results screen with the view model's current request.
 */
package com.melraro.search.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.melraro.common.ui.CoordinatorActivity
import com.melraro.search.JobSearchRequest
import com.melraro.search.R

open class JobSearchFacetsActivity(layoutId: Int = R.layout.activity_coordinator) : CoordinatorActivity(layoutId) {
    private val _viewModel by viewModels<JobSearchFacetsViewModel> { JobSearchViewModelFactory(this) }

    override fun createFragment(): JobSearchFacetsFragment {
        return JobSearchFacetsFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity was recreated and the retained view model keeps its
        // state, so seeding and loading are skipped.
        if (savedInstanceState == null) {
            val jobSearchRequest = getJobSearchRequest(intent)
            setupViewModel(jobSearchRequest)
        }
        _viewModel.updateOptionsMenu.observe(this, Observer
        {
            // Refresh the menu whenever the view model asks for it
            invalidateOptionsMenu()
        })
    }

    private fun setupViewModel(jobSearchRequest: JobSearchRequest?) {
        // With no request in the intent, the view model keeps whatever request it already holds.
        if (jobSearchRequest != null) {
            _viewModel.jobSearchRequest = jobSearchRequest
        }
        _viewModel.loadFacets()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_job_search_facets, menu)
        val submitButton = menu.findItem(R.id.submit_menuItem)
        // Submit needs pending changes and no error, so hasChanges true with an error set leaves
        // it disabled. Reset is enabled by either active filters or any error.
        submitButton.isEnabled = _viewModel.hasChanges && _viewModel.error.value == null
        val resetButton = menu.findItem(R.id.reset_menuItem)
        resetButton.isEnabled = _viewModel.hasFilters || _viewModel.error.value != null
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.submit_menuItem -> {
                submitSearch()
                return true
            }
            item.itemId == R.id.reset_menuItem -> {
                _viewModel.resetFilters()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Subclasses may override this to change what submitting does.
     */
    protected open fun submitSearch() {
        val jobSearchRequest = _viewModel.jobSearchRequest
        this.startActivity(
                JobSearchResultsActivity.newIntent(jobSearchRequest)
        )
    }

    companion object {
        const val EXTRA_JOB_SEARCH_REQUEST = "com.melraro.search.job_search_request"

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, searchRequest: JobSearchRequest? = null): Intent {
            val intent = Intent(context, JobSearchFacetsActivity::class.java)
            intent.putExtra(EXTRA_JOB_SEARCH_REQUEST, searchRequest)
            return intent
        }

        @JvmStatic
        fun getJobSearchRequest(intent: Intent): JobSearchRequest? {
            return intent.getParcelableExtra(EXTRA_JOB_SEARCH_REQUEST)
        }
    }
}
