/*
 * Geocodes the query as a postal code on the IO dispatcher, through shortName cast to
 * LocationRepository, and returns the UiState.
 */
package app.viewmodel

import app.auth.result.UiState
import app.location2.LocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchByNameCoroutine(vm: ProfileViewModel, query: String): UiState<*> {
    val locationRepository = vm.shortName
    return withContext(Dispatchers.IO) {
        (locationRepository as LocationRepository).geocodePostalCode(query)
    }
}
