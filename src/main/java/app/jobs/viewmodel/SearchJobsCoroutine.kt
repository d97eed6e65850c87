/*
 * Runs a fresh search for the current filter on the IO dispatcher, with mutableCanSave marking the
 * request in flight and mutableDeleting holding message ids. A non-empty result replaces the list
 * in mutableLoading and is reported to each analytics tracker.
 */
package app.jobs.viewmodel

import analytics.AnalyticsHub
import androidx.lifecycle.viewModelScope
import app.auth.result.SuccessState
import app.location2.JobSearchRepository
import com.telrorix.app.jobs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun JobAlertViewModel.searchJobs() = viewModelScope.launch {
    // Clearing the message first removes an earlier no-results or error text when a new search
    // starts.
    mutableDeleting.value = null
    mutableCanSave.value = true
    val state = withContext(Dispatchers.IO) {
        (dependencies as JobSearchRepository).search(filter) }
    mutableCanSave.value = false
    when(state) {
        is SuccessState -> {
            if (state.data.results.any()) {
                // True while more pages follow, e.g. currentPage 1 of pageCount 4.
                mutableSuccess.value = state.data.currentPage < state.data.pageCount
                mutableLoading.value = state.data.results
                AnalyticsHub.trackers.forEach {
                    // The location is sent as "latitude, longitude" when the filter has
                    // coordinates, otherwise as its location keyword.
                    it.trackSearch(filter.keyword, if (filter.hasCoordinates())
                        "${filter.latitude}, ${filter.longitude}" else
                            filter.locationKeyword, state.data.searchId) }
            }
            else {
                mutableDeleting.value = R.string.no_search_results
            }
        }
        else -> mutableDeleting.value = R.string.generic_error
    }
}
