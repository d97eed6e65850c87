/*
 * Fetches another page of results for the current filter, with mutableDirty marking the request in
 * flight and mutableEvents carrying message ids. Successful pages merge into the list held in
 * mutableLoading; a failure steps the page counter back.
 */
package app.jobs.viewmodel

import androidx.lifecycle.viewModelScope
import app.auth.result.SuccessState
import app.location2.JobSearchRepository
import com.telrorix.app.jobs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun JobAlertViewModel.loadMoreResults() = viewModelScope.launch {
    mutableDirty.value = true
    mutableEvents.value = null
    val state = withContext(Dispatchers.IO) {
        (dependencies as JobSearchRepository).search(filter) }
    mutableDirty.value = false
    when (state) {
        is SuccessState -> {
            if (state.data.results.any()) {
                // True while pages remain, e.g. page 2 of 3 gives true, page 3 of 3 false.
                mutableSuccess.value = state.data.currentPage < state.data.pageCount
                // new page is merged only into an existing list; otherwise the list is cleared
                mutableLoading.value.let { results ->
                    if (results != null)  mutableLoading.value =
                        (results + state.data.results).distinct()
                    else mutableLoading.value = null
                }
            } else mutableEvents.value = R.string.no_more_search_results
        }
        else -> {
            mutableEvents.value = R.string.generic_error
            // Only a failed request decrements filter.page; an empty successful page leaves it as
            // is.
            filter.page--
        }
    }
}
