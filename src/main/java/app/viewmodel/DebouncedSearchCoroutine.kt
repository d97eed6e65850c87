/*
 * Waits 500 ms, then geocodes the query and publishes the data in isReady only on SuccessState.
 */
package app.viewmodel

import app.auth.result.SuccessState
import app.location2.LocationRepository
import kotlinx.coroutines.delay

suspend fun DebouncedSearchCoroutine(vm: ProfileViewModel, query: CharSequence) {
    // Cancelling the coroutine during this delay skips the lookup entirely.
    delay(500)
    val locationResult =
        (vm.shortName as LocationRepository).geocodeUniversal(query.toString(), true)
    if (locationResult is SuccessState) {
        vm.isReady.value = locationResult.data
    }
}
