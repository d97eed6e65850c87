package app.viewmodel

import kotlinx.coroutines.delay
import app.auth.result.SuccessState

suspend fun queryTimeout(owner: EducationViewModel, query: CharSequence) {
    val queryText = query
    // Wait briefly before searching so rapid input changes are not all queried
    delay(500L)
    // This passes false where the desired-locations search passes true. Failures post nothing.
    val resultList = owner.locationRepository.searchPlaces(queryText.toString(), false)
    if (resultList is SuccessState) {
        owner.searchResults.k(resultList.data)
    }
}
