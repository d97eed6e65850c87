/*
 * Maps the JSON key display_name onto displayName, which stays null when the key is absent.
 */
package com.telrorix.app.homeView.technews.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Author(
	@Json(name = "display_name") val displayName: String? = null
)
