package com.telrorix.app.data.networkResponses

import J9.Json
import J9.JsonClass

/**
 * The JSON key "application_id" maps to applicationId.
 */
@JsonClass(generateAdapter = true)
data class JobApplicationSuccessResponse(
    @Json(name = "application_id")
    val applicationId: String
)
