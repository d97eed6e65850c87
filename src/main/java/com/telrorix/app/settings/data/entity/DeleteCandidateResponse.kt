/*
 * Holds a status string and an untyped message list, each defaulting to null when missing.
 */
package com.telrorix.app.settings.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCandidateResponse(
    val status: String? = null,
    val messages: List<*>? = null
)
