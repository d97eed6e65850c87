/*
 * Reverse-geocodes the given latitude and longitude on the IO dispatcher, through the view model's
 * shortName cast to LocationRepository, and returns the resulting UiState.
 */
package app.viewmodel

import app.auth.result.UiState
import app.location2.LocationRepository
import app.profile.model.Coordinates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoordinateSearchCoroutine(coord: ProfileViewModel, searchParams: Coordinates): UiState<*> {
    val searchTerms = coord.shortName
    // If shortName is not a LocationRepository, the cast throws inside this block and the
    // exception reaches the caller.
    return withContext(Dispatchers.IO) {
        (searchTerms as LocationRepository).reverseGeocodePostalCode(
            searchParams.latitude,
            searchParams.longitude
        )
    }
}
