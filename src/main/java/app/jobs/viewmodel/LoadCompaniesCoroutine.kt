/*
 * After a 500 ms pause, loads suggestions for a company query on the IO dispatcher, with
 * mutableLoading true during the call, then publishes a merged list or falls back to mutableItems
 * with a status message.
 */
package app.jobs.viewmodel

import androidx.lifecycle.viewModelScope
import app.auth.result.SuccessState
import app.chat.ValueHolder
import app.location2.JobSearchRepository
import app.location2.SuggestKeywordsAction
import com.telrorix.app.jobs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun JobListViewModel.loadCompanies(query: CharSequence) = viewModelScope.launch {
    // let typing settle before querying
    delay(500)
    mutableLoading.value = true
    val state = withContext(Dispatchers.IO) {
        SuggestKeywordsAction(dependencies as JobSearchRepository, query.toString()) }
    mutableLoading.value = false
    when (state) {
        is SuccessState -> {
            if (state.data.any()) {
                // Suggestions come first, then mutableItems; distinct keeps the first copy, e.g.
                // [A,B] + [B,C] gives [A,B,C].
                mutableResults.value = (state.data + mutableItems).distinct()
            }
            else {
                // Empty and failed lookups both still show mutableItems; only the status text
                // differs.
                mutableResults.value = mutableItems
                mutableStatus.value = ValueHolder(R.string.no_companies_found)
            }
        }
        else -> {
            mutableResults.value = mutableItems
            mutableStatus.value = ValueHolder(R.string.generic_error)
        }
    }
}
