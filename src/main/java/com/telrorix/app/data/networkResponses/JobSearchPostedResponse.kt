/*
 * Holds a job list read from the JSON key "data" and a meta object, both null when absent.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json as Json
import com.squareup.moshi.JsonClass as JsonClass

@JsonClass(
    generateAdapter = true
)
data class JobSearchPostedResponse(
    @Json(name = "data")
    val jobsPosted: List<JobPosted>? = null,
    val meta: JobSearchPostedMetadata? = null
)
