/*
 * Holds one page of connections with its paging data, and list entries may be null.
 */
package com.telrorix.app.connections.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionsPaginatedResponse(
    val connections: List<Connection?>? = null,
    val meta: ConnectionsMeta? = null
)
