/*
 * Fetches filter facets for the current filter on the IO dispatcher, with mutableApplied as the
 * in-progress flag and mutableSelections holding an empty or error message, then signals
 * mutableReset.
 */
package app.jobs.viewmodel

import androidx.lifecycle.viewModelScope
import app.auth.result.SuccessState
import app.location2.FacetsSearchAction
import app.location2.JobSearchRepository
import com.telrorix.app.jobs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SearchFilterViewModel.loadFilters() = viewModelScope.launch {
    // Clears the message before the request so an earlier error does not stay visible.
    mutableSelections.value = null
    mutableApplied.value = true
    val state = withContext(Dispatchers.IO) {
        FacetsSearchAction(dependencies as JobSearchRepository, filter)
    }
    mutableApplied.value = false
    when(state) {
        is SuccessState -> {
            if (state.data.any()) {
                mutableChoices.value = state.data
            }
            else mutableSelections.value = R.string.no_filters_available
        }
        else -> mutableSelections.value = R.string.generic_error
    }
    // Set on every outcome, so observers get one signal after each load.
    mutableReset.value = Unit
}
