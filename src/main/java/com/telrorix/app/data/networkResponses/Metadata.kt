/*
 * Holds paging and status metadata from a network response; every field is nullable and defaults
 * to null, so any key missing from the JSON stays null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass as JsonClass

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
