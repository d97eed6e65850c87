/*
 * Wraps one required ConnectionTerminateUpdate, read from the JSON key updateConnectionTerminate.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteConnectionResponse(
    @Json(name = "updateConnectionTerminate") val update: ConnectionTerminateUpdate,
)
