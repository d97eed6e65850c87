/*
 * Turns mainKeyword into a postal code, or into the repository's city lookup for the first
 * geocoded coordinates, as a UiState; failures are logged and returned as ErrorState.
 */
package app.location2

import android.util.Log
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeocodeFetcher(
    private val locationRepository: LocationRepository,
    private val mainKeyword: String
) {
    suspend fun fetch(): UiState {
        return try {
            val list = locationRepository.geocoder.getFromLocationName(mainKeyword, 5)
            if (list != null) {
                // Returning inside forEach exits fetch, so the first address with a postal code or
                // coordinates decides the result and later ones are never checked.
                list.forEach { address ->
                    if (address.postalCode != null) {
                        return SuccessState(address.postalCode)
                    }
                    if (address.hasLatitude() && address.hasLongitude()) {
                        val address2 = address.latitude
                        val address3 = address.longitude
                        return withContext(Dispatchers.IO) {
                            locationRepository.getCityName(address2, address3)
                        }
                    }
                }
            }
            // Reached with a null list or when no address has either, giving SuccessState(null).
            SuccessState(null)
        } catch (e: Exception) {
            Log.e(
                "LocationRepository",
                "request failed",
                e
            )
            ErrorState(e)
        }
    }
}
