/*
 * Turns the device's last known location into a named place for the search screen by fetching the
 * location and then looking up its city name. Both lookups must succeed; either failure sets
 * location_error and resets the searched flag.
 */
package app.jobs.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth.result.SuccessState
import app.jobsearch2.Location2
import app.location2.LocationRepository
import com.telrorix.app.jobs.R
import kotlinx.coroutines.launch

fun JobSearchViewModel.resolveLocation(context: Context) = viewModelScope.launch {
    when(val state = (source as LocationRepository).fetchLastLocation(context)) {
        is SuccessState -> {
            when (val city = (source as LocationRepository).getCityName(state.data.latitude, state.data.longitude)) {
                is SuccessState -> {
                    // Before publishing, the keyword is emptied and searched reset, then a
                    // Location2 with the city name and the fetched coordinates is stored.
                    searched.value = false
                    keyword.value = ""
                    mutableLocation.value = Location2(city.data, state.data.latitude, state.data.longitude)
                }
                else -> {
                    mutableSearching.value = R.string.location_error
                    searched.value = false
                }
            }
        }
        else -> {
            mutableSearching.value = R.string.location_error
            searched.value = false
        }
    }
}
