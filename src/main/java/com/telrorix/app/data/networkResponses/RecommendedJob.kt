/*
 * Holds one recommended job's fields, all optional and null by default except viewed, a mutable
 * flag that starts as false.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedJob(
	val companyLogoUrl: String? = null,
	val companyName: String? = null,
	val easyApply: Boolean? = null,
	val id: String? = null,
	val isRemote: Boolean? = null,
	val jobId: String? = null,
	val jobLocation: JobLocation? = null,
	val postedDate: String? = null,
	val title: String? = null,
	var viewed: Boolean = false
)
