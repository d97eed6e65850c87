/*
 * Holds one person in a connection, with @Json binding each API key to a property. participantType
 * is parsed into the shared Participant type, imported here as ParticipantType. Every field
 * defaults to null, so a participant missing any key still parses.
 */
package com.telrorix.app.connections.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telrorix.app.data.networkResponses.Participant as ParticipantType

@JsonClass(generateAdapter = true)
data class ConnectionParticipant(
    @Json(name = "participantId") val id: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "displayName") val displayName: String? = null,
    @Json(name = "companyName") val companyName: String? = null,
    @Json(name = "jobTitle") val jobTitle: String? = null,
    @Json(name = "profileImageUrl") val profileImageUrl: String? = null,
    @Json(name = "profileUrl") val profileUrl: String? = null,
    @Json(name = "participantType") val participantType: ParticipantType? = null
)
