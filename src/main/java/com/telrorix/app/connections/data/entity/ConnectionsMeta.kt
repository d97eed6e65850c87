/*
 * Holds the paging counters for connection lists, which also carry itemCount, and any of them may
 * be null.
 */
package com.telrorix.app.connections.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionsMeta(
    val currentPage: Int? = null,
    val pageSize: Int? = null,
    val pageCount: Int? = null,
    val itemCount: Int? = null,
    val totalResults: Int? = null
)
