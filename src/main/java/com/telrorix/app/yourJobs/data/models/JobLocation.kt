/*
 * Holds the parts of a job's location, all as nullable strings.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

/**
 * Any key missing from the JSON falls back to its null default.
 */
@JsonClass(generateAdapter = true)
data class JobLocation(
	val city: String? = null,
	val country: String? = null,
	val displayName: String?=null,
	val region: String?=null,
	val state: String?=null,
)
