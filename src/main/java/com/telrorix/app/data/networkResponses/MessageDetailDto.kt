/*
 * Mutable code and user message pair, both null when omitted.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageDetailDto(

     var code: String? = null,
     var userMessage: String? = null
)
