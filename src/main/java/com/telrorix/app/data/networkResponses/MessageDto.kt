/*
 * Mutable status and message-detail list, both null unless supplied.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageDto(
    var status: String? = null,
    var messages: List<MessageDetailDto>? = null
)
