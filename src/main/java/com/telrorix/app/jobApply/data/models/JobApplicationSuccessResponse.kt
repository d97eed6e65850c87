/*
 * Parses a successful apply reply; applicationId is non-null, so Moshi rejects a body lacking it.
 */
package com.telrorix.app.jobApply.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobApplicationSuccessResponse(
    @Json(name = "application_id") val applicationId: String
)
