/*
 * Describes one news card read from JSON, mapping snake_case keys and permalink to Kotlin names;
 * images and author are non-null and fall back to default-constructed instances when their keys
 * are missing, while a JSON null for them is rejected by the adapter.
 */
package com.telrorix.app.homeView.technews.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TechNewsCardMetadata(
	val id: String? = null,
	@Json(name = "published_date") val publishedDate: String? = null,
	@Json(name = "modified_date") val modifiedDate: String? = null,
	val title: String? = null,
	val summary: String? = null,
	@Json(name = "permalink") val techNewsArticleLink: String? = null,
	val images: TechNewsImages = TechNewsImages(),
	val author: Author = Author()
)
