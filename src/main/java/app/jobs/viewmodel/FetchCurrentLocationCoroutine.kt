/*
 * Fetches the device's last known location and stores the resulting state in mutableSaved.
 */
package app.jobs.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.location2.LocationRepository
import kotlinx.coroutines.launch

fun JobAlertViewModel.fetchCurrentLocation(context: Context) = viewModelScope.launch {
    mutableSaved.value = (savedSearchSource as LocationRepository).fetchLastLocation(context)
}
