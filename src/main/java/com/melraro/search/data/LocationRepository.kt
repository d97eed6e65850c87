/*
 * Provides US city name suggestions from the Places autocomplete API and the device's last known
 * location, each wrapped in a Result. The constructor creates the fused location client, then
 * initializes Places with the configured key before building the Places client, so both clients
 * are ready before either suspend function runs. Both functions switch to Dispatchers.IO and
 * suspend on the Play services Task with await. Any exception is logged under TAG and returned as
 * Result.Error rather than thrown to the caller.
 */
package com.melraro.search.data

import android.content.Context
import android.location.Location
import android.util.Log
import com.melraro.search.JobSearchConfig
import com.melraro.search.Result
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

internal class LocationRepository(context: Context) : ILocationRepository {
    private val _fusedLocationClient: FusedLocationProviderClient
    private val _placesClient: PlacesClient

    init {
        _fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Places must be initialized before createClient on the next line, or creating the client
        // fails.
        Places.initializeWithNewPlacesApiEnabled(context.applicationContext, JobSearchConfig.gcpApiKey)
        _placesClient = Places.createClient(context)
    }

    override suspend fun getLocationSuggestions(query: String): Result<List<String>> = withContext(Dispatchers.IO) {
        return@withContext try {
            // A fresh token per call means each request stands alone and no two requests share an
            // autocomplete session.
            val sessionToken = AutocompleteSessionToken.newInstance()
            val request = FindAutocompletePredictionsRequest.builder()
                .setCountries(PLACES_RESTRICT_COUNTRY)
                .setQuery(query)
                .setSessionToken(sessionToken)
                .setTypesFilter(listOf(PlaceTypes.CITIES))
                .build()
            // await suspends until the Task finishes, and a failed Task throws here so the catch
            // below turns it into Result.Error.
            val response = _placesClient.findAutocompletePredictions(request).await()

            // Passing null to getFullText returns the whole prediction text without style spans,
            // so the caller receives one plain string per city in prediction order.
            Result.Success(response.autocompletePredictions.map { it.getFullText(null).toString() })
        } catch (ex: Exception) {
            Log.e(TAG, "Location suggestions request failed", ex)
            Result.Error(ex)
        }
    }

    /**
     * lastLocation reads the cached fix and does not request a new one, so it can be null on a
     * device with no recent fix.
     */
    override suspend fun getCurrentLocation(): Result<Location> = withContext(Dispatchers.IO) {
        return@withContext try {
            // No last known location is treated as a failure
            val location = _fusedLocationClient.lastLocation.await() ?: throw Exception()

            Result.Success(location)
        } catch (ex: Exception) {
            Log.e(TAG, "Current location request failed", ex)
            Result.Error(ex)
        }
    }

    companion object {
        const val TAG = "LocationRepository"
        /**
         * Passed to setCountries as a country code, so predictions outside this country are
         * excluded.
         */
        private const val PLACES_RESTRICT_COUNTRY = "US"
    }
}
