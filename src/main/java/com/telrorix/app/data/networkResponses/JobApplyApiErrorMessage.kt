/*
 * Holds a nullable status string and a nullable list of ApiErrorMessage entries, read from the
 * keys status and messages.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobApplyApiErrorMessage(
    @Json(name = "status") val status: String?,
    @Json(name = "messages") val messages: List<ApiErrorMessage>?,
)
