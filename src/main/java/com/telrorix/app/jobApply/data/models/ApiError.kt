/*
 * Holds an error body: a code under "error" and text under "error_description", both nullable.
 */
package com.telrorix.app.jobApply.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
    @Json(name = "error") val error: String?,
    @Json(name = "error_description") val errorDescription: String?
)
