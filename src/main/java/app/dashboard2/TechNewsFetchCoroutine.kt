/*
 * Fetches on the IO dispatcher, then on the main thread clears the loading flag and posts the
 * result to cardsLiveData.
 */
package app.dashboard2

import androidx.lifecycle.viewModelScope
import app.auth.result.LoadingState
import app.dashboard.IntelliSearchJobsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun TechNewsViewModel.fetchTechNews() {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            IntelliSearchJobsRequest(jobAlertManager).fetch()
        }
        // Clear the loading flag before publishing the result
        cardsLiveData.value = LoadingState(false)
        // postValue is delivered later, so observers see LoadingState(false) first.
        cardsLiveData.postValue(result)
    }
}
