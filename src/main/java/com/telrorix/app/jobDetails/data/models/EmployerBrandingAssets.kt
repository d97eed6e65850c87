/*
 * Holds overview text, its header, and untyped lists of images, videos and social media entries,
 * each null when missing from JSON.
 */
package com.telrorix.app.jobDetails.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployerBrandingAssets(
    val overview: String? = null,
    val overviewHeader: String? = null,
    val overviewImages: List<*>? = null,
    val overviewVideos: List<*>? = null,
    val socialMedia: List<*>? = null
)
