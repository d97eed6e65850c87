/*
 * Resolves a place string for the current profile and publishes it in whyWontItLoadContinuously,
 * doing nothing when the profile is null. Coordinates take precedence: when they are present only
 * the reverse geocode runs, and the function returns afterwards. Otherwise a non-empty cityRegion
 * is geocoded by name. A lookup that does not succeed leaves the value unchanged.
 */
package app.viewmodel

import app.auth.result.SuccessState
import app.auth.result.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun ProfileSyncCoroutine2(
    two: ProfileViewModel,
    d: CoroutineScope,
) {
    val profile = two.profile.value ?: return
    val coord = profile.coordinates

    if (coord != null) {
        // Awaiting right after async makes each lookup finish before the function goes on.
        val locationSearchResult = d.async<UiState<*>>(block = {
            CoordinateSearchCoroutine(two, coord)
        }).await()

        return when (locationSearchResult) {
            is SuccessState<*> -> {
                two.whyWontItLoadContinuously.value = locationSearchResult.data as String?
            }

            else -> {}
        }
    }

    val pc = profile.cityRegion

    if (pc.isNullOrEmpty()) {
        return
    }

    val me = profile.cityRegion
    val lock = if (me != null) {
        d.async<UiState<*>>(block = {
            SearchByNameCoroutine(two, me)
        })
    } else {
        null
    }

    val nameSearchResult = lock?.await()

    when (nameSearchResult) {
        null         -> return
        is SuccessState<*>
        -> two.whyWontItLoadContinuously.value = nameSearchResult.data as String?
        else -> {}
    }
}
