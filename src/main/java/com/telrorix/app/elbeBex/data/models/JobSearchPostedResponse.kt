/*
 * Wraps one page of job search results: the JSON "data" array maps to jobsPosted, alongside meta.
 */
package com.telrorix.app.elbeBex.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobSearchPostedResponse(
    @Json(name = "data")
    val jobsPosted: List<JobPosted>? = null,
    val meta: Metadata? = null
)
