/*
 * Turns place names into coordinates and coordinates into place names, suggests city names as a
 * query is typed, and reads the device's last known position, wrapping each outcome in ApiResult.
 * Geocoder handles both lookup directions, the Places client supplies the suggestions and the
 * fused location client supplies the position. Every suspend call switches to Dispatchers.IO,
 * catches any exception, logs it under TAG and returns ApiResult.Error rather than throwing.
 */
package com.melraro.jobs.search.data

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.util.Log

import com.melraro.common.data.ApiResult
import com.melraro.jobs.JobsConfig
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class LocationRepository (private val _placesClient : PlacesClient, context : Context) : ILocationRepository {

    companion object {
        const val TAG = "LocationRepository"
        fun create(context: Context): ILocationRepository {
            // Places must be initialized with the key before createClient is called, so the order
            // of these two steps matters.
            Places.initialize(context.applicationContext, JobsConfig.gcpApiKey)
            val placesClient = Places.createClient(context)
            return LocationRepository(placesClient, context)
        }
    }

    private val _fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private val _geocoder = Geocoder(context, Locale.getDefault())

    override suspend fun getLatLong(locationName: String): ApiResult<Pair<Double, Double>> {
        return withContext(Dispatchers.IO) {
            try {
                // At most one match is requested; a null list fails the !! with
                // NullPointerException and an empty list makes first() throw
                // NoSuchElementException, and both end in the catch as Error.
                val addr = _geocoder.getFromLocationName(locationName, 1)
                val loc = addr!!.first()
                return@withContext ApiResult.Success(Pair(loc.latitude, loc.longitude))
            } catch(e : Exception) {
                Log.e(TAG, "Latitude/longitude request failed", e)
                return@withContext ApiResult.Error(e)
            }
        }
    }

    override suspend fun getLocationName(latitude: Double, longitude: Double): ApiResult<String> {
        @Suppress("BlockingMethodInNonBlockingContext")
        return withContext(Dispatchers.IO) {
            try {
                var locationStr: String

                // Up to five candidates are fetched so that a less complete first result can be
                // passed over for one that has the wanted field.
                val addresses =  _geocoder.getFromLocation(latitude, longitude, 5)

                // The preference order is locality with admin area, then sub-admin area with admin
                // area, then admin area alone; for example, locality "Springfield" with admin area
                // "Illinois" gives "Springfield, Illinois", and a blank admin area gives just
                // "Springfield".
                val addressWithLocality = addresses.firstOrNull { !it.locality.isNullOrBlank() } // Preferred
                if (addressWithLocality != null) {
                    locationStr = listOfNotNullOrBlank(addressWithLocality.locality, addressWithLocality.adminArea).joinToString(", ")
                }
                else if (addresses.any { !it.subAdminArea.isNullOrBlank() }) {
                    val addressWithSubAdminArea = addresses.first { !it.subAdminArea.isNullOrBlank() }
                    locationStr = listOfNotNullOrBlank(addressWithSubAdminArea.subAdminArea, addressWithSubAdminArea.adminArea).joinToString(", ")
                }
                else {
                    // When no candidate has an admin area either, first throws
                    // NoSuchElementException and the call returns Error.
                    val addressWithAdminArea = addresses.first { !it.adminArea.isNullOrBlank() } // More general, so only used if other options are missing
                    locationStr = addressWithAdminArea.adminArea
                }

                return@withContext ApiResult.Success(locationStr )
            } catch(e : Exception) {
                Log.e(TAG, "Latitude/longitude request failed", e)
                return@withContext ApiResult.Error(e)
            }
        }
    }

    override suspend fun getLocationSuggestions(query: String) : ApiResult<List<String>> {
        return withContext(Dispatchers.IO) {
            // Create a token.
            val token = AutocompleteSessionToken.newInstance()

            // A new session token is made on each call, so every suggestion request is its own
            // autocomplete session, and only city predictions are returned.
            val builder = FindAutocompletePredictionsRequest.builder()
                    .setQuery(query)
                    .setSessionToken(token)
                    .setTypeFilter(TypeFilter.CITIES)
            // The country limit is applied only when the config flag is set.
            if (JobsConfig.restrictToUS)
                builder.setCountry("US")
            val request = builder.build()

            try {
                val res = _placesClient.findAutocompletePredictions(request).await()
                // Passing null to getFullText returns the whole prediction text without any style
                // spans.
                return@withContext ApiResult.Success(res.autocompletePredictions.map {it.getFullText(null).toString() })
            } catch (e: Exception) {
                Log.e(TAG, "Location suggestions request failed", e)
                return@withContext ApiResult.Error(e)
            }
        }
    }

    override suspend fun getCurrentLocation(): ApiResult<Location> {
        return withContext(Dispatchers.IO) {
            try {
                // Use the locationClient to get the last known location
                val location = _fusedLocationClient.lastLocation.await()

                // A null last location, when no position is cached, is turned into a thrown
                // Exception so it is reported as Error and never as Success with null.
                return@withContext ApiResult.Success(location
                    ?: throw Exception() )
            } catch (e : Exception) {
                Log.e(TAG, "Current location request failed", e)
                return@withContext ApiResult.Error(e)
            }
        }
    }

    /**
     * Keeps the given order and drops null and blank parts, so joining never produces empty pieces
     * such as ", Illinois".
     */
    private fun listOfNotNullOrBlank(vararg elements: String?): List<String> = elements.filterNotNull().filterNot { it.isBlank() }
}
