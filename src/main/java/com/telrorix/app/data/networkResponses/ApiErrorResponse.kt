/*
 * Outer error wrapper whose only field is the nullable message object.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorResponse(
    @Json(name = "message")
    val message: ApiErrorMessageResponse?
)
