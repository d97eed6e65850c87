/*
 * Describes a connection and its participants, mapping keys such as connectionId, connectionType
 * and connectionStatus onto shorter property names. Every field is optional and defaults to null,
 * and the dates stay as unparsed strings.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Connection(
    @Json(name = "connectionId") val id: String? = null,
    @Json(name = "connectionType") val type: String? = null,
    @Json(name = "connectionStatus") val status: String? = null,
    @Json(name = "startDate") val startDate: String? = null,
    @Json(name = "responseDate") val responseDate: String? = null,
    @Json(name = "endDate") val endDate: String? = null,
    @Json(name = "participants") val participants: List<ConnectionParticipant>? = null
)
