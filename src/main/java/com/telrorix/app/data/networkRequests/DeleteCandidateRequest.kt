/*
 * Request body of three optional strings, each null when not given.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCandidateRequest(
    val feedbackId: String? = null, val feedbackDescription: String? = null, val feedBackDate: String? = null
)
