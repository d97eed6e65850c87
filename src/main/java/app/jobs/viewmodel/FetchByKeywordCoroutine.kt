/*
 * Geocodes a free-text keyword by running GeocodeAddressAction on the IO dispatcher, then writes
 * whatever UiState it returns into the caller's LiveData.
 */
package app.jobs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.result.UiState
import app.location2.GeocodeAddressAction
import app.location2.LocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun JobAlertViewModel.fetchByKeyword(result: MutableLiveData<UiState>, keyword: String) = viewModelScope.launch {
    // The assignment runs after withContext returns, back on the scope's main dispatcher.
    result.value = withContext(Dispatchers.IO) {
        GeocodeAddressAction(savedSearchSource as LocationRepository, keyword) }
}
