/*
 * Read-only code, properties and user message, each null unless supplied.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageObject(
    val code: String? = null,
    val properties: String? = null,
    val userMessage: String? = null)
