package app.viewmodel

import kotlinx.coroutines.delay
import app.auth.result.SuccessState

suspend fun searchCheck(owner: DesiredLocationsViewModel, input: CharSequence) {
    // Wait briefly before searching so rapid input changes are not all queried
    delay(500L)
    val uiStateList = owner.locationRepository.searchPlaces(input.toString(), true)
    // Failures post nothing, so the previous search results stay visible.
    if (uiStateList is SuccessState) {
        owner.searchResults.k(uiStateList.data)
    }
}
