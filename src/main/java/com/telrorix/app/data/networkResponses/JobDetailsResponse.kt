/*
 * Groups a job's details, its recruiter and similar postings, any of which may be absent.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobDetailsResponse(
    val recruiter: Recruiter? = null,
    val jobDetail: JobApiModel? = null,
    val similarJobs: List<JobPosted>? = null
)
