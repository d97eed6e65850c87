/*
 * Error payload with nullable error and error_description fields mapped from JSON keys.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
    @Json(name = "error")
    val error: String?,
    @Json(name = "error_description")
    val errorDescription: String?
)
