/*
 * Carries optional feedback id, description and date strings, converted to and from JSON by a
 * Moshi-generated adapter.
 */
package com.telrorix.app.settings.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCandidateRequest (
    val feedbackId:String? = null,
    val feedbackDescription:String? = null,
    val feedBackDate:String? = null
)
