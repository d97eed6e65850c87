/*
 * Carries the message strings and the Connection returned on creation; neither property is
 * nullable or has a default.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateConnectionResponse(
    @Json(name = "messages") val messages: List<String>,
    @Json(name = "connection") val connection: Connection
)
