/*
 * Moshi fills one page of applied jobs from JSON into this class, and any field missing from the
 * JSON stays null.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliedJobsResponse(
    val page: Int? = null,
    val count: Int? = null,
    val total: Int? = null,
    val pageCount: Int? = null,
    val documents: String? = null,
    val items: List<JobApplied>? = null,
    val totalNumberOfItems: Int? = null
)
