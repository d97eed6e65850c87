/*
 * Holds employer branding content that Moshi reads. Every field is nullable and defaults to null,
 * so any key may be absent.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployerBrandingAssets(
    val overview: String? = null,
    val overviewHeader: String? = null,
    val overviewImages: List<String>? = null,
    val overviewVideos: List<String>? = null,
    val socialMedia: List<CompanySocials>? = null
)
