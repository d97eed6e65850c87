/*
 * Holds address fields for a position's location, parsed from JSON by Moshi with null defaults.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
	val country: String? = null,
	val city: String? = null,
	val region: String? = null,
	val postalCode: String? = null
)
