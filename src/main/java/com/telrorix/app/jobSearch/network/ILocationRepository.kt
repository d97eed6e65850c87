package com.telrorix.app.jobSearch.network

import android.content.Context
import android.location.Location
import com.telrorix.app.helpers.Result

/**
 * Interface responsible for handling geolocation-related operations.
 *
 * Provides methods for retrieving location data, finding coordinates, and fetching location suggestions.
 */

interface ILocationRepository {

    /**
     * Retrieves location name based on provided [longitude] and [latitude].
     */
    suspend fun getLocationName(
        latitude: Double,
        longitude: Double
    ): Result<String>

    /**
     * Retrieves Latitude and Longitude coordinates based on provided [locationName].
     */
    suspend fun getLatLong(locationName: String): Result<Pair<Double, Double>>

    /**
     * Retrieves the current device's geolocation.
     */
    suspend fun getCurrentLocation(context: Context): Result<Location>

    /**
     * Requests location updates from the device.
     */
    suspend fun requestLocationUpdates(context: Context)

    /**
     * Fetches location suggestions based on the provided [query] and a [restrictToUS] flag.
     */
    suspend fun getLocationSuggestions(
        query: String,
        restrictToUS: Boolean
    ): Result<List<String>>

    /**
     * Retrieves the postal code for a given [locationName].
     */
    suspend fun getPostalCodeFromLocation(locationName: String): Result<String?>

    /**
     * Retrieves the postal code for a given [latitude] and [longitude].
     */
    suspend fun getPostalCodeFromLatLong(
        latitude: Double,
        longitude: Double
    ): Result<String?>
}
