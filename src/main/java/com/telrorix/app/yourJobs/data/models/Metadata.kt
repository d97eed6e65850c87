/*
 * Holds paging and status details parsed from JSON; every field is nullable, so absent keys stay
 * null.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

/**
 * recommendedSearches is typed Any, so Moshi fills it with generic maps, lists or primitives.
 */
@JsonClass(generateAdapter = true)
data class Metadata(
	val currentPage: Int? = null,
	val includeRemote: Boolean? = null,
	val pageCount: Int? = null,
	val pageSize: Int? = null,
	val recommendedSearches: Any? = null,
	val status: String? = null,
	val totalResults: Int? = null
)
