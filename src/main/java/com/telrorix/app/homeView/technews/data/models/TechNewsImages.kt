/*
 * Holds a news item's image variants as nullable strings decoded by a Moshi-generated adapter,
 * mapping snake_case keys to camel-case properties; absent keys stay null.
 */
package com.telrorix.app.homeView.technews.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TechNewsImages(
    val full: String? = null,
    @Json(name = "alt_text") val altText: String? = null,
    val thumbnail: String? = null,
    val small: String? = null,
    val medium: String? = null,
    val large: String? = null,
    @Json(name = "thumbnail_rectangle") val thumbnailRectangle: String? = null,
)
