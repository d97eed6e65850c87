/*
 * Preview of a shared link, decoded by Moshi: page metadata plus an optional jobId, and every
 * field may be null.
 */
package com.telrorix.app.elbeBex.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkPreviewData(
    val url: String? = null,
    val websiteName: String? = null,
    val type: String? = null,
    val title: String? = null,
    val image: String? = null,
    val description: String? = null,
    val jobId: String? = null
)
