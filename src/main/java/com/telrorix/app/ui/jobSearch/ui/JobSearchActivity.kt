/*
 * Lets the user edit a job search and submit it to the main screen. On a fresh start, onCreate
 * copies a JobSearchRequest from the "jobSearchRequest" intent extra into the fields of
 * JobSearchViewModel. When the submit menu item is chosen, onOptionsItemSelected reads those
 * fields back into a request, works out its search location, saves it through
 * JobSearchSaveViewModel and starts MainDiceActivity with it. The view model's fields are the
 * state that links the two steps, so whatever the screen writes there between them is what gets
 * submitted.
 */
package com.telrorix.app.ui.jobSearch.ui

import analytics.AnalyticsTrackers
import base.BaseActivity
import fragments.JobSearchFragmentFactory
import navigation.MainTab
import viewmodels.JobSearchSaveViewModel
import viewmodels.JobSearchViewModel
import viewmodels.RemoteFilter

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.telrorix.app.data.entity.Location
import com.telrorix.app.data.networkRequests.JobSearchRequest
import com.telrorix.app.data.networkRequests.JobSearchRequest.SearchLocation
import com.telrorix.app.data.networkRequests.JobSearchRequest.SortByOption
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.jobs.activities.MainDiceActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class JobSearchActivity : BaseActivity(R.layout.activity_coordinator) {
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Comes from the AndroidX viewModels delegate, while searchViewModel below comes from Koin's
     * viewModel delegate.
     */
    private val jobSearchViewModel: JobSearchViewModel by viewModels()
    override fun createFragment(): Fragment = JobSearchFragmentFactory()
    private val searchViewModel: JobSearchSaveViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.job_search_tb).apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Runs only on a fresh start, because the view model survives recreation and reading the
        // intent again would overwrite the user's edits.
        if (savedInstanceState == null) {
            // On API 33 and up the typed getParcelableExtra is used. Older versions use the
            // deprecated untyped call with a safe cast, so a missing extra or one of another type
            // gives null.
            val request: JobSearchRequest? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("jobSearchRequest", JobSearchRequest::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("jobSearchRequest") as? JobSearchRequest
                }
            request?.let {
                jobSearchViewModel.apply {
                    // The whole incoming request is kept only when it has filters, so that submit
                    // mutates that object instead of building a new one.
                    if (it.hasFilters) {
                        this.request = it
                    }
                    keyword.value = it.keyword
                    // With coordinates the place becomes a Location. Without them only the text
                    // keyword is set, and location.value is left as it was.
                    if (it.hasLatLong) {
                        location.value = Location(
                            it.locationKeyword,
                            it.latitude,
                            it.longitude
                        )
                    } else {
                        locationKeyword.value = it.locationKeyword
                    }
                    radius.value = it.radius
                    radiusUnit.value = it.radiusUnit
                    // When neither flag is set there is no branch, so remoteFilter keeps its
                    // current value.
                    when {
                        it.hasRemoteOnlyFilter -> remoteFilter.value = RemoteFilter.REMOTE_ONLY
                        it.hasExcludeRemoteFilter -> remoteFilter.value =
                            RemoteFilter.EXCLUDE_REMOTE
                    }
                    sortBy.value = it.sortBy
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_job_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.submit_menuItem -> {
                // An existing request is changed in place and keeps its other fields. Otherwise a
                // new one is built from the keyword, using an empty string when the keyword is
                // null.
                var tempRequest = jobSearchViewModel.request
                tempRequest = if (tempRequest == null) {
                    JobSearchRequest(jobSearchViewModel.keyword.value ?: "")
                } else {
                    tempRequest.apply {
                        keyword = jobSearchViewModel.keyword.value ?: ""
                    }
                }
                when {
                    // A picked Location takes precedence over a typed keyword. A blank keyword
                    // clears locationKeyword, and its coordinates are zeroed further down.
                    jobSearchViewModel.location.value != null -> {
                        tempRequest.apply {
                            locationKeyword = jobSearchViewModel.location.value!!.name
                            latitude = jobSearchViewModel.location.value!!.latitude
                            longitude = jobSearchViewModel.location.value!!.longitude
                        }
                    }
                    jobSearchViewModel.locationKeyword.value.isNullOrBlank() -> {
                        tempRequest.apply {
                            locationKeyword = ""
                        }
                    }
                    else -> {
                        tempRequest.apply {
                            locationKeyword =
                                jobSearchViewModel.locationKeyword.value as String
                        }
                    }
                }
                when {
                    // Radius and unit are copied only as a pair, with a nonzero radius and a
                    // non-blank unit. For example, 25 with "mi" is copied, but 25 with a blank
                    // unit, or 0, leaves the request's previous radius as it was.
                    jobSearchViewModel.radius.value == null -> {}
                    jobSearchViewModel.radius.value == 0 -> {}
                    jobSearchViewModel.radiusUnit.value.isNullOrBlank() -> {}
                    else -> {
                        tempRequest.apply {
                            radius = jobSearchViewModel.radius.value as Int
                            radiusUnit = jobSearchViewModel.radiusUnit.value as String
                        }
                    }
                }
                tempRequest.apply {
                    // Every submit clears the filters, even on a reused request. remoteFilter is
                    // written only for the two known values; otherwise it keeps whatever the
                    // request already had.
                    filters.clear()
                    when (jobSearchViewModel.remoteFilter.value) {
                        RemoteFilter.REMOTE_ONLY -> {
                            tempRequest.remoteFilter = RemoteFilter.REMOTE_ONLY
                        }
                        RemoteFilter.EXCLUDE_REMOTE -> {
                            tempRequest.remoteFilter = RemoteFilter.EXCLUDE_REMOTE
                        }
                        else -> {}
                    }
                    sortBy = jobSearchViewModel.sortBy.value ?: SortByOption.RELEVANCE
                }

                // The block below reassigns searchLocation on every path, so the value set here
                // only matters for its ALL_BUT_REMOTE test. A null filter leaves the request's
                // previous value for that test.
                when (jobSearchViewModel.remoteFilter.value) {
                    null -> {}
                    RemoteFilter.REMOTE_ONLY -> {
                        tempRequest.searchLocation = SearchLocation.REMOTE_ONLY
                    }
                    RemoteFilter.EXCLUDE_REMOTE -> {
                        tempRequest.searchLocation = SearchLocation.ALL_BUT_REMOTE
                    }
                    // Any other remote filter searches every location
                    else -> {
                        tempRequest.searchLocation = SearchLocation.ALL
                    }
                }

                tempRequest.sortBy =
                    jobSearchViewModel.sortBy.value ?: SortByOption.RELEVANCE

                // As a trace, a Location with REMOTE_ONLY gives SPECIFIC_LOCATION, and a Location
                // with EXCLUDE_REMOTE but an empty name gives coordinates 0.0/0.0 and ALL. With no
                // Location, an empty keyword gives 0.0/0.0 and ALL, and any other keyword gives
                // SPECIFIC_LOCATION.
                if (jobSearchViewModel.location.value != null) {
                    if (tempRequest.searchLocation == SearchLocation.ALL_BUT_REMOTE) {
                        if (tempRequest.locationKeyword.isNullOrEmpty()) {
                            tempRequest.latitude = 0.0
                            tempRequest.longitude = 0.0
                            tempRequest.searchLocation = SearchLocation.ALL
                        } else {
                            tempRequest.searchLocation = SearchLocation.SPECIFIC_LOCATION
                        }
                    } else {
                        tempRequest.searchLocation = SearchLocation.SPECIFIC_LOCATION
                    }
                } else {
                    if (jobSearchViewModel.locationKeyword.value.isNullOrEmpty()) {
                        tempRequest.latitude = 0.0
                        tempRequest.longitude = 0.0
                        tempRequest.searchLocation = SearchLocation.ALL
                    } else {
                        tempRequest.searchLocation = SearchLocation.SPECIFIC_LOCATION
                    }
                }

                // Trackers hear about the radius only when the request reports it as modified, not
                // on every submit.
                if (tempRequest.hasModifiedRadius) {
                    for (tracker in AnalyticsTrackers.trackers) {
                        tracker.onSearchRadiusChanged(tempRequest.radius, tempRequest.radiusUnit)
                    }
                }

                // The request is saved first, and then the same object is sent under
                // "jobSearchRequest", the key that onCreate reads. "default" carries the
                // JOB_SEARCH tab.
                searchViewModel.saveJobSearchRequest(tempRequest)
                Intent(this, MainDiceActivity::class.java).apply {
                    putExtra("default", MainTab.JOB_SEARCH)
                    putExtra("jobSearchRequest", tempRequest)
                }.also {
                    startActivity(it)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Up navigation acts exactly like Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
