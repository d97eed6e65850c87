/*
 * Requests Places autocomplete predictions for cities matching the query and maps the awaited
 * result to a UiState. Each fetch creates its own session token. Predictions become a list of
 * plain full-text strings in SuccessState, and any exception is logged and returned as ErrorState.
 */
package app.location2

import android.util.Log
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import kotlinx.coroutines.tasks.await

class AutocompleteFetcher(
    private val query: String,
    private val inUsa: Boolean,
    private val placesClient: LocationRepository
) {
    suspend fun fetch(): UiState {
        val sessionToken = AutocompleteSessionToken.newInstance()

        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setSessionToken(sessionToken)
            .setTypeFilter(TypeFilter.CITIES)
        // The US country filter is added only when inUsa and h3_2.n are both true.
        if (inUsa && h3_2.n) {
            request.setCountry("US")
        }
        val call = request.build()

        return try {
            val response = placesClient._placesClient.findAutocompletePredictions(call).await()
            // A null response makes !! throw, which the catch below turns into an ErrorState.
            val predictions = response!!.autocompletePredictions
            val listString = predictions.map { it.getFullText(null).toString() }
            SuccessState(listString)
        } catch (exception: Exception) {
            Log.e(TAG, "Location suggestions request failed", exception)
            ErrorState(exception)
        }
    }

    companion object {
        private const val TAG = "LocationRepository"
    }
}
