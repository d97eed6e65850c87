/*
 * Holds one required string, applicationId, read from and written to the JSON key
 * "application_id".
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobApplicationSuccessResponse(
    @Json(name = "application_id")
    val applicationId: String
)
