/*
 * Waits half a second, then searches places for the text and posts the data only on a SuccessState
 * result.
 */
package app.jobs.viewmodel

import app.auth.result.SuccessState
import app.location2.LocationRepository
import kotlinx.coroutines.delay

// 延迟搜索位置
internal suspend fun JobSearchViewModel.delayedSearch(text: CharSequence) {
    delay(500)
    val result = (source as LocationRepository).searchPlaces(text.toString(), true)
    if (result is SuccessState) {
        mutableNotice.postValue(result.data)
    }
}
