/*
 * Plain holder for the paging metadata of a connections list; every field is optional and defaults
 * to null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionsMeta(
    val currentPage: Int? = null,
    val pageSize: Int? = null,
    val pageCount: Int? = null,
    val itemCount: Int? = null,
    val totalResults: Int? = null
)
