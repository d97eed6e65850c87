/*
 * Search result metadata; totalResults stays null when the JSON does not include it.
 */
package com.telrorix.app.elbeBex.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(
    val totalResults: Int? = null
)
