/*
 * A recommended job listing parsed from JSON; every field but viewed is nullable and defaults to
 * null.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

/**
 * viewed is a var defaulting to false, so it can be changed in place after parsing and stays false
 * when absent from JSON.
 */
@JsonClass(generateAdapter = true)
data class RecommendedJob(

	val companyLogoUrl: String? = null,
	val companyName: String? = null,
	val easyApply: Boolean? = null,
	val id: String?=null,
	val isRemote: Boolean? = null,
	val jobId: String? = null,
	val jobLocation: JobLocation? = null,
	val postedDate: String? = null,
	val title: String? = null,
	var viewed: Boolean = false
)
