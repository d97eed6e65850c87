/*
 * Holds a status and a nullable list of ApiErrorMessage entries, each with its own code.
 */
package com.telrorix.app.jobApply.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobApplyApiErrorMessage(
    @Json(name = "status") val status: String?,
    @Json(name = "messages") val messages: List<ApiErrorMessage>?
)
