/*
 * Waits 500 ms, then runs KeywordSuggestionsAction for the query on the IO dispatcher and stores
 * the data in mutableFailure only when the result is a SuccessState.
 */
package app.jobs.viewmodel

import androidx.lifecycle.viewModelScope
import app.auth.result.SuccessState
import app.location2.JobSearchRepository
import app.location2.KeywordSuggestionsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun JobSearchViewModel.debouncedSearch(query: CharSequence) = viewModelScope.launch {
        // let typing settle before querying
        delay(500)
        // Any other state is dropped, so mutableFailure keeps its previous value.
        when(val state = withContext(Dispatchers.IO) { KeywordSuggestionsAction(
            dependencies as JobSearchRepository, query.toString()) }) {
            is SuccessState -> mutableFailure.value = state.data
            else -> {
            }
        }
    }
