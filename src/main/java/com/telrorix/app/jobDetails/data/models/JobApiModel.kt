/*
 * Carries one job's details as read from a job details response, with company, position, status
 * and apply data nested as their own models.
 */
package com.telrorix.app.jobDetails.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a missing JSON key decodes as null; the keys webURL and apply
 * fill webUrl and applyMethod.
 */
@JsonClass(generateAdapter = true)
data class JobApiModel(
    val id: String? = null,
    val jobUUID: String? = null,
    val company: JobCompany? = null,
    val position: JobPosition? = null,
    val remote: Boolean? = null,
    val payRate: String? = null,
    val skills: List<String>? = null,
    val description: String? = null,
    val appliedDate: String? = null,
    val postedDate: String? = null,
    val employmentTypes: List<String>? = null,
    val jobStatus: JobStatus? = null,
    @Json(name = "webURL") val webUrl: String? = null,
    val skillsShare: List<String>? = null,
    val showOfccpQuestions: Boolean? = null,
    val includeVeteransQuestions: Boolean? = null,
    val posterId: Int? = null,
    val status: String? = null,
    @Json(name = "apply") val applyMethod: JobApplyMethod? = null
)
