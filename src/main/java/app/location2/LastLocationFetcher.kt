/*
 * Reads the location client's last known location and wraps it in SuccessState, or logs and
 * returns ErrorState on failure.
 */
package app.location2

import android.util.Log
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import kotlinx.coroutines.tasks.await

class LastLocationFetcher(
    private val fusedLocationClient: LocationRepository
) {
    suspend fun fetch(): UiState {
        return try {
            val task = fusedLocationClient.locationClient.lastLocation
            val result = task.await()
            if (result != null) {
                SuccessState(result)
            } else {
                // A null last location is thrown so it is logged and reported through the same
                // ErrorState path.
                throw Exception()
            }
        } catch (e: Exception) {
            Log.e(
                "LocationRepository",
                "Current location request failed",
                e
            )
            ErrorState(e)
        }
    }
}
