/*
 * Pairs a Locations value with optional latitude and longitude, and all three default to null.
 */
package com.telrorix.app.companyProfile.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationsDisplay (
    val location: Locations? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
