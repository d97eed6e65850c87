package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

/**
 * Defines a data class to store the request body to post online status
 */
@JsonClass(generateAdapter = true)
data class PostOnlineStatusBody(
        val status: String? = null,
        val activeTime: String? = null
)
