/*
 * Single error entry with nullable code, properties and userMessage strings, each read from the
 * JSON key of the same name.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorMessage(
    @Json(name = "code")
    val code: String?,
    @Json(name = "properties")
    val properties: String?,
    @Json(name = "userMessage")
    val userMessage: String?
)
