/*
 * Holds a status and a message list, both nullable and defaulting to null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCandidateResponse(
    val status: String? = null,
    val messages: List<MessageObject>? = null,
)
