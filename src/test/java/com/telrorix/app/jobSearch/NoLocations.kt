/*
 * Implements the location repository for JVM unit tests that have no working location service. Six
 * of its seven calls throw UnsupportedOperationException as soon as they are called, so a search
 * that reaches one gets that exception rather than a location.
 */
package com.telrorix.app.jobSearch

import android.content.Context
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.network.ILocationRepository

/** The Places SDK (Java 21 classes) cannot start on this JVM; a search with no location never asks for one. */
internal object NoLocations : ILocationRepository {
    override suspend fun getLocationName(latitude: Double, longitude: Double): Result<String> = throw UnsupportedOperationException()
    override suspend fun getLatLong(locationName: String): Result<Pair<Double, Double>> = throw UnsupportedOperationException()
    override suspend fun getCurrentLocation(context: Context): Result<android.location.Location> = throw UnsupportedOperationException()
    /**
     * This is the only member that does not throw. It returns without doing anything, so a caller
     * that asks for location updates carries on.
     */
    override suspend fun requestLocationUpdates(context: Context) {}
    override suspend fun getLocationSuggestions(query: String, restrictToUS: Boolean): Result<List<String>> = throw UnsupportedOperationException()
    override suspend fun getPostalCodeFromLocation(locationName: String): Result<String?> = throw UnsupportedOperationException()
    override suspend fun getPostalCodeFromLatLong(latitude: Double, longitude: Double): Result<String?> = throw UnsupportedOperationException()
}
