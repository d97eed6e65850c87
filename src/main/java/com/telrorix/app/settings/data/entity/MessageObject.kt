/*
 * Holds a code, properties and userMessage, all optional strings read through a Moshi-generated
 * adapter.
 */
package com.telrorix.app.settings.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageObject (
    val code: String? = null,
    val properties: String? = null,
    val userMessage: String? = null
    )
