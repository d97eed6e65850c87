/*
 * Holds the paging counts of a response; each one is nullable and null when absent.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    val currentPage: Int? = null,
    val pageSize: Int? = null,
    val pageCount: Int? = null,
    val totalResults: Int? = null,
)
