/*
 * Maps the display_name key to displayName, which stays null when absent.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Author(
    @Json(name = "display_name") val displayName: String? = null,
)
