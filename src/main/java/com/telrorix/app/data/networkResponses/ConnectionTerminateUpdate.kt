/*
 * Holds the single required, non-null connectionId read from a JSON object.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionTerminateUpdate(
    @Json(name = "connectionId")
    val connectionId: String,
)
