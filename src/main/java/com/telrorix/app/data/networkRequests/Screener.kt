/*
 * A screener's title, id and question list, all nullable and defaulting to null.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Screener(
    val title: String? = null,
    val id: Int? = null,
    val questions: List<Questions>? = null,
)
