/*
 * Holds a list of connections with no paging data, and both the list and its entries are nullable.
 */
package com.telrorix.app.connections.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentConnectionsResponse(
    val connections: List<Connection?>? = null
)
