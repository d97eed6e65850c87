package com.telrorix.app.jobDetails.data.models

import com.telrorix.app.elbeBex.data.models.JobPosted
import com.telrorix.app.elbeBex.data.models.Recruiter
import com.squareup.moshi.JsonClass

/**
 * similarJobs reuses the recruiter screen's JobPosted. A missing list decodes as null, not empty.
 */
@JsonClass(generateAdapter = true)
data class JobDetailsResponse(
    val recruiter: Recruiter? = null,
    val jobDetail: JobApiModel? = null,
    val similarJobs: List<JobPosted>? = null
)
