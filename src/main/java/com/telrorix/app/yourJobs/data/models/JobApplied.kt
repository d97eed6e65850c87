/*
 * Moshi model of one entry in AppliedJobsResponse.items. It links a user to a job through a nested
 * Company and Position, and every field is nullable.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobApplied(
	val userId: String? = null,
	val jobId: String? = null,
    val jobTitle: String? = null,
    val createdDate: String? = null,
    val company: Company? = null,
    val position: Position? = null,
	val status: String? = null,
    val href: String? = null
)
