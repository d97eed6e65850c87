/*
 * Wraps an optional status feed list, null unless set.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecruiterStatusFeedResponse(
    val statusFeed: List<StatusFeed>? = null
)
