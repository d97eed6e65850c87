/*
 * Describes one job posting decoded from JSON by Moshi; every field is nullable and defaults to
 * null, so keys missing from a response decode as null instead of failing.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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

    var appliedDate: String? = null,

    val postedDate: String? = null,

    val employmentTypes: List<String>? = null,

    val jobStatus: JobStatus? = null,

    @Json(name = "webURL")
    val webUrl: String? = null,

    val skillsShare: List<String>? = null,

    val showOfccpQuestions: Boolean? = null,

    val includeVeteransQuestions: Boolean? = null,

    val travelRequired: String? = null,

    val posterId: Int? = null,

    val status: String? = null,

    @Json(name = "apply")
    var applyMethod: JobApplyMethod? = null,
)
