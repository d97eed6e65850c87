/*
 * Carries the body of a job application, mapping its ids and internal-apply flag to snake_case
 * JSON keys.
 */
package com.telrorix.app.jobApply.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so callers set only what they have; ofccp and screener keep their
 * property names as JSON keys.
 */
@JsonClass(generateAdapter = true)
data class JobApplicationRequest(
    @Json(name = "candidate_id") val candidateId: String? = null,
    @Json(name = "job_id") val jobId: String? = null,
    @Json(name = "is_internal_apply") val isInternalApply: Boolean? = null,
    @Json(name = "correlation_id") val correlationId: String? = null,
    @Json(name = "cover_letter_id") val coverLetterId: String? = null,
    @Json(name = "people_id") val peopleId: Int? = null,
    val ofccp: Ofccp? = null,
    val screener: Screener? = null
)
