/*
 * One entry of JobApplyApiErrorMessage.messages, with a code, its properties and user-facing text,
 * each nullable.
 */
package com.telrorix.app.jobApply.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorMessage(
    @Json(name = "code") val code: String?,
    @Json(name = "properties") val properties: String?,
    @Json(name = "userMessage") val userMessage: String?
)
