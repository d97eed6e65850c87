/*
 * Holds paging counts; pageCount and totalResults accept any JSON value, and every field defaults
 * to null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaList(
    val currentPage: Int? = null,
    val pageSize: Int? = null,
    val itemCount: Int? = null,
    val pageCount: Any? = null,
    val totalResults: Any? = null,
)
