/*
 * Pairs an optional Locations value with optional coordinates for Moshi parsing.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationsDisplay(
    val location: Locations? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
