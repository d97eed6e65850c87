/*
 * Error response holding a nullable status string and a nullable list of ApiErrorMessage entries.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorMessageResponse(
    @Json(name = "status")
    val status: String?,
    @Json(name = "messages")
    val messages: List<ApiErrorMessage>?
)
