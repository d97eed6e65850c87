/*
 * Carries details for previewing a link: seven optional strings that default to null, with JSON
 * keys matching the property names.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass as JsonClass

@JsonClass(
    generateAdapter = true
)
data class LinkPreviewData(
    val url: String? = null,
    val websiteName: String? = null,
    val type: String? = null,
    val title: String? = null,
    val image: String? = null,
    val description: String? = null,
    val jobId: String? = null,
)
