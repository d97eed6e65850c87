/*
 * Moshi model of one saved job, with the company and position held as nested objects.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so JSON with missing keys still decodes.
 */
@JsonClass(generateAdapter = true)
data class SavedJob(
    val href: String? = null,
    val userId: String? = null,
    val jobId: String? = null,
    val jobTitle: String? = null,
    val createdDate: String? = null,
    val company: Company? = null,
    val position: Position? = null,
    val webUrl: String? = null,
    val status: String? = null,
)
