/*
 * Resolves place names, coordinates, postal codes and city suggestions, and reads the device
 * location, wrapping each answer in Result.Success or Result.Error instead of throwing. The
 * companion's create builds a PlacesClient, or the fixed-city client when Places cannot load, and
 * the constructor adds a fused location client and a Geocoder in the default locale. Geocoder and
 * Places calls run on Dispatchers.IO, and getPostalCodeFromLocation may hand off to
 * getPostalCodeFromLatLong. Location methods check coarse permission first, and update callbacks
 * all run on one shared worker thread.
 */
package com.telrorix.app.jobSearch.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.HandlerThread
import android.util.Log
import androidx.core.content.ContextCompat
import com.telrorix.app.DiceJobsConfig
import com.telrorix.app.helpers.Result
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.telrorix.app.util.MockPlacesClient
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class LocationRepository(
    private val _placesClient: PlacesClient,
    context: Context
) : ILocationRepository {

    companion object {
        const val TAG = "LocationRepository"

        // One thread for every repository's location callbacks, started on first use.
        private val _workerThread by lazy { HandlerThread("MyHandlerThread").apply { start() } }

        /**
         * Only LinkageError is caught, so any other failure from initialization propagates to the
         * caller of create.
         */
        fun create(context: Context): ILocationRepository {
            val placesClient = try {
                // Places is initialized with the application context so the SDK does not hold a
                // short-lived Activity.
                Places.initializeWithNewPlacesApiEnabled(context.applicationContext, DiceJobsConfig.gcpApiKey)
                Places.createClient(context)
            } catch (e: LinkageError) {
                // Places needs Java 21 classes; where it cannot start, the fixed cities stand in.
                MockPlacesClient()
            }

            return LocationRepository(placesClient, context)
        }
    }

    private val _fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    private val _geocoder = Geocoder(context, Locale.getDefault())

    override suspend fun getLatLong(locationName: String): Result<Pair<Double, Double>> {
        return withContext(Dispatchers.IO) {
            try {
                val addresses = _geocoder.getFromLocationName(locationName, 1)
                // A null list yields an Error with a message, while an empty list makes first()
                // throw, which the catch below also turns into an Error.
                val address = addresses?.first() ?: return@withContext Result.Error("Couldn't fetch Address")

                Result.Success(Pair(address.latitude, address.longitude))
            } catch (e: Exception) {
                Log.e(TAG, "Latitude/longitude request failed", e)
                Result.Error(e)
            }
        }
    }

    override suspend fun getLocationName(latitude: Double, longitude: Double): Result<String> {
        return withContext(Dispatchers.IO) {
            try {
                val addresses = _geocoder.getFromLocation(latitude, longitude, 5)
                    ?: return@withContext Result.Error("Latitude/longitude request failed")

                // Three passes, each over the whole list: a locality with its admin area, then a
                // sub-admin area with its admin area, then the bare admin area. For [{subAdminArea
                // Kings County, adminArea New York}, {locality Brooklyn, adminArea New York}] the
                // first pass picks the second entry and yields "Brooklyn, New York". If no address
                // has an admin area, first throws and the catch returns Error.
                val locationName = addresses.firstOrNull { !it.locality.isNullOrBlank() }
                    ?.let { address ->
                        listOfNotNullOrBlank(address.locality, address.adminArea).joinToString(", ")
                    }
                    ?: addresses.firstOrNull { !it.subAdminArea.isNullOrBlank() }
                        ?.let { address ->
                            listOfNotNullOrBlank(address.subAdminArea, address.adminArea).joinToString(", ")
                        }
                    ?: addresses.first { !it.adminArea.isNullOrBlank() }.adminArea

                Result.Success(locationName)
            } catch (e: Exception) {
                Log.e(TAG, "Latitude/longitude request failed", e)
                Result.Error(e)
            }
        }
    }

    override suspend fun getLocationSuggestions(query: String, restrictToUS: Boolean): Result<List<String>> {
        return withContext(Dispatchers.IO) {
            // A fresh session token per call makes each query its own autocomplete session.
            val token = AutocompleteSessionToken.newInstance()
            val requestBuilder = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setSessionToken(token)
                .setTypesFilter(listOf(PlaceTypes.CITIES))

            // The US restriction needs both the caller's flag and the app config; if either is
            // false, every country is searched.
            if (restrictToUS && DiceJobsConfig.restrictToUS) {
                requestBuilder.setCountries("US")
            }

            val request = requestBuilder.build()

            try {
                val response = _placesClient.findAutocompletePredictions(request).await()
                // getFullText(null) applies no highlight style, so each prediction becomes a plain
                // string.
                Result.Success(response.autocompletePredictions.map { it.getFullText(null).toString() })
            } catch (e: Exception) {
                Log.e(TAG, "Location suggestions request failed", e)
                Result.Error(e)
            }
        }
    }

    override suspend fun getCurrentLocation(context: Context): Result<Location> {
        // Permission is checked before switching to IO; without it no location call is made.
        val hasPermission = checkPermission(context)

        return if (hasPermission) {
            withContext(Dispatchers.IO) {
                try {
                    // lastLocation can complete with null when no fix is cached; throwing here
                    // turns that into an Error via the catch.
                    Result.Success(_fusedLocationClient.lastLocation.await() ?: throw Exception())
                } catch (e: Exception) {
                    Log.e(TAG, "Current location request failed", e)
                    Result.Error(e)
                }
            }
        } else {
            Result.Error("Permission Not Granted")
        }
    }

    override suspend fun requestLocationUpdates(context: Context) {
        val hasPermission = checkPermission(context)

        if (hasPermission) {
            // Asks for high-accuracy fixes every 60 s, no faster than every 5 s, with the request
            // expiring 5 s after it starts.
            val locationRequest = LocationRequest.create().apply {
                interval = 60000L
                fastestInterval = 5000L
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                setExpirationDuration(5000L)
            }

            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                }
            }

            // Callbacks run on the shared worker thread's looper rather than the caller's thread;
            // await waits only for the registration, not for any fix.
            val workerHandler = _workerThread.looper
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(
                locationRequest,
                locationCallback,
                workerHandler
            ).await()
        }
    }

    /**
     * True only when ACCESS_COARSE_LOCATION is granted to the given context.
     */
    private fun checkPermission(context: Context) =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Scans up to 5 geocoded addresses and stops at the first that has either a postal code or
     * coordinates; with coordinates only, the answer comes from a reverse lookup there. So if the
     * first address has coordinates but no postal code, a postal code on the second address is
     * never seen.
     */
    override suspend fun getPostalCodeFromLocation(locationName: String): Result<String?> {
        return withContext(Dispatchers.IO) {
            try {
                // Get a list of addresses from the location name
                val addresses = _geocoder.getFromLocationName(locationName, 5)

                // Extract postal code if available
                addresses?.forEach { address ->
                    if (address.postalCode != null) {
                        return@withContext Result.Success(address.postalCode)
                    } else if (address.hasLatitude() && address.hasLongitude()) {
                        // Convert lat/lng to postal code if postal code is not available
                        return@withContext getPostalCodeFromLatLong(address.latitude, address.longitude)
                    }
                }

                Result.Success(null) // Return null if no postal code has been found
            } catch (e: Exception) {
                Log.e(TAG, "request failed", e)
                Result.Error(e)
            }
        }
    }
    /**
     * Returns the first non-null postal code among up to 5 reverse-geocoded addresses, or
     * Success(null) when none has one or the list is null.
     */
    override suspend fun getPostalCodeFromLatLong(latitude: Double, longitude: Double): Result<String?> {
        return withContext(Dispatchers.IO) {
            try {
                val addresses = _geocoder.getFromLocation(latitude, longitude, 5)

                // Extract postal code if available
                addresses?.forEach { address ->
                    if (address.postalCode != null) {
                        return@withContext Result.Success(address.postalCode)
                    }
                }

                Result.Success(null) // Return null if no postal code has been found
            } catch (e: Exception) {
                Log.e(TAG, "request failed", e)
                Result.Error(e)
            }
        }
    }

    /**
     * filter keeps only non-null, non-blank entries, so the unchecked cast only narrows String? to
     * String; order is kept, so locality or sub-admin area comes before admin area in the joined
     * name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun listOfNotNullOrBlank(vararg elements: String?): List<String> =
        elements.filter { !it.isNullOrBlank() } as List<String>
}
