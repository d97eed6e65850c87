/*
 * Holds a required, non-null list of ConversationDetails under the key data.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass as JsonClass

@JsonClass(generateAdapter = true)
data class JoinConversationResponse(val data: List<ConversationDetails>)
