/*
 * Reads the last known device location, looks up its city, and publishes the city with its
 * coordinates as a Location2 in forceContinueEvent. If either lookup does not return SuccessState,
 * exception is set to location_error and the function stops, so forceContinueEvent is set only
 * when both lookups succeed.
 */
package app.viewmodel

import android.content.Context
import android.location.Location
import app.auth.result.SuccessState
import app.jobsearch2.Location2
import app.location2.LocationRepository
import com.telrorix.app.jobs.R

suspend fun CurrentLocationCoroutine(viewModel: ProfileViewModel, context: Context) {
    val locationRepository = viewModel.shortName as LocationRepository
    val locationRequest = locationRepository.fetchLastLocation(context)

    if (locationRequest !is SuccessState<*>) {
        viewModel.exception.value = R.string.location_error
        return
    }

    // The success data is expected to be a Location, and the cast throws otherwise.
    val lastKnownLocation = locationRequest.data as Location
    val latitude = lastKnownLocation.latitude
    val longitude = lastKnownLocation.longitude

    val reverseGeocodeTransform = locationRepository.getCityName(latitude, longitude)

    if (reverseGeocodeTransform !is SuccessState<*>) {
        viewModel.exception.value = R.string.location_error
        return
    }

    // A null city is passed on to Location2 as null.
    val currentCity = reverseGeocodeTransform.data as String?

    viewModel.forceContinueEvent.value = Location2(
        city = currentCity,
        latitude = latitude,
        longitude = longitude,
    )
}
