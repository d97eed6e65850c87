/*
 * Wraps an optional list of Connection items, which defaults to null when absent.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentConnectionsResponse(
    val connections: List<Connection>? = null,
)
