/*
 * Suspending calls for the current Location and for location suggestions matching a query.
 */
package com.melraro.search.data

import android.location.Location
import com.melraro.search.Result

interface ILocationRepository {
    suspend fun getCurrentLocation(): Result<Location>

    suspend fun getLocationSuggestions(query: String): Result<List<String>>
}
