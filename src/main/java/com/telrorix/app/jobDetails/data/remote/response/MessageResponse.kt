/*
 * Holds three strings, code, properties and userMessage, each empty by default.
 */
package com.telrorix.app.jobDetails.data.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageResponse(
    val code: String = "",
    val properties: String = "",
    val userMessage: String = "",
)
