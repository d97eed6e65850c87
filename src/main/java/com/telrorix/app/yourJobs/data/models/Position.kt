/*
 * Describes a position, holding both a preformatted location string and a structured Location
 * object.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Position(
	val id: String? = null,
	val type: String? = null,
	val formattedLocation: String? = null,
	val title: String? = null,
	val location: Location?=null
)
