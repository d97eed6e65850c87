package app.viewmodel

import kotlinx.coroutines.delay
import com.telrorix.app.helpers.Result

suspend fun queryTimeout(owner: EducationViewModel, query: CharSequence) {
    val queryText = query
    // Wait briefly before searching so rapid input changes are not all queried
    delay(500L)
    // This passes false where the desired-locations search passes true. Failures post nothing.
    val resultList = owner.locationRepository.getLocationSuggestions(queryText.toString(), false)
    if (resultList is Result.Success) {
        owner.locationResults.postValue(resultList.data)
    }
}
