/*
 * Outer error body, which nests the status and messages inside a nullable "message" object.
 */
package com.telrorix.app.jobApply.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobApplyApiErrorResponse(
    @Json(name = "message") val message: JobApplyApiErrorMessage?
)
