/*
 * Holds a file upload result that Moshi reads. The JSON key content-type maps to contentType, and
 * each field defaults to empty or zero when absent.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileUploadResponse(
    val shareableUrl: String = "",
    val filename: String = "",
    @Json(name = "content-type")
    val contentType: String = "",
    val size: Int = 0,
    val key: String = ""
)
