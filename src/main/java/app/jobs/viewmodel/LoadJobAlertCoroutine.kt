/*
 * Loads a job alert by id; on success it publishes the alert, adopts its search request as the
 * filter, then calls refreshAlerts.
 */
package app.jobs.viewmodel

import androidx.lifecycle.viewModelScope
import app.auth.result.SuccessState
import kotlinx.coroutines.launch

fun JobAlertViewModel.loadJobAlert(alertId: String) = viewModelScope.launch {
    val state = jobAlertRepository.getJobAlert(alertId)
    if (state is SuccessState) {
        mutableError.value = state.data
        filter = state.data.searchRequest
        refreshAlerts()
    }
}
