/*
 * Looks up a city name for the given coordinates and posts the resulting UiState, success or not,
 * into the caller's LiveData.
 */
package app.jobs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.result.UiState
import app.location2.LocationRepository
import kotlinx.coroutines.launch

fun JobAlertViewModel.fetchByCoordinates(result: MutableLiveData<UiState>, latitude: Double, longitude: Double) = viewModelScope.launch {
    result.value = (savedSearchSource as LocationRepository).getCityName(latitude, longitude)
}
