/*
 * Data holder with a Moshi-generated JSON adapter for an optional status and activeTime string.
 */
package com.telrorix.app.connections.data.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostOnlineStatusBody(
    val status: String? = null,
    val activeTime: String? = null
)
