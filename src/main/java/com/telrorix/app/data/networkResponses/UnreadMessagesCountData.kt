/*
 * Unread message count for a user ID, defaulting to "" and 0.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnreadMessagesCountData constructor(
    val userId: String = "",
    val unreadMessagesCount: Int = 0
)
