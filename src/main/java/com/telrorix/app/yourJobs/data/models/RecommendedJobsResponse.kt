/*
 * Holds recommended jobs and response metadata parsed by Moshi; absent fields stay null.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedJobsResponse(
    val data: List<RecommendedJob>? = null,
    val meta: Metadata? = null,
)
