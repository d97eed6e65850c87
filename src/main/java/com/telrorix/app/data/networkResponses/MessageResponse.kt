/*
 * Response message fields, each non-null and defaulting to an empty string.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageResponse(
    val code: String = "",
    val properties: String = "", // can be empty
    val userMessage: String = ""
)
