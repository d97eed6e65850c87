/*
 * Status defaults to empty; the message list has no default.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteSavedJobResponse(
    val status: String = "",
    val messages: List<MessageResponse>
)
