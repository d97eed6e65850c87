/*
 * Wraps one page of connections together with the paging metadata that describes it.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionsPaginatedResponse(
    val connections: List<Connection>? = null,
    val meta: ConnectionsMeta? = null
)
