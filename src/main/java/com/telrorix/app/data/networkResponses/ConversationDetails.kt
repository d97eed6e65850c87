/*
 * Holds a chat channel identifier along with the sending and receiving user identifiers.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationDetails(
    val channelSid: String = "",
    val senderUserId: String = "",
    val recipientUserId: String = ""
)
