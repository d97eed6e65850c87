/*
 * Holds a card's image variants and alt text as nullable strings. Any key that is absent or JSON
 * null leaves its property null. snake_case keys map to camelCase names.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TechNewsImages(
    @Json(name = "full") val full : String? = null,
    @Json(name = "alt_text") val altText : String? = null,
    @Json(name = "thumbnail") val thumbnail : String? = null,
    @Json(name = "small") val small : String? = null,
    @Json(name = "medium") val medium: String? = null,
    @Json(name = "large") val large : String? = null,
    @Json(name = "thumbnail_rectangle") val thumbnailRectangle: String? = null
)
