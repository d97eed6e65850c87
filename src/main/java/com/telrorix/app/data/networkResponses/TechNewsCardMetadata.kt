/*
 * Holds one tech news card as parsed by Moshi. The six string properties are nullable and default
 * to null. images and author are non-null and become empty instances when their keys are absent.
 * The permalink key fills techNewsArticleLink.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TechNewsCardMetadata(
    @Json(name = "id") val id: String? = null,
    @Json(name = "published_date") val publishedDate: String? = null,
    @Json(name = "modified_date") val modifiedDate: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "summary") val summary: String? = null,
    @Json(name = "permalink") val techNewsArticleLink: String? = null,
    @Json(name = "images") val images: TechNewsImages = TechNewsImages(),
    @Json(name = "author") val author: Author = Author()
)
