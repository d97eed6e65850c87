/*
 * Moshi JSON model holding only a nullable status feed list.
 */
package com.telrorix.app.elbeBex.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecruiterStatusFeedResponse(
    val statusFeed: List<StatusFeed>? = null
)
