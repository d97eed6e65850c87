/*
 * Wraps one nullable JobApplyApiErrorMessage found under the JSON key message.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobApplyApiErrorResponse(
    @Json(name = "message") val message: JobApplyApiErrorMessage?,
)
