package com.telrorix.app.data.networkResponses

import J9.i_2 as Json
import J9.l_2 as JsonClass

@JsonClass(
    generateAdapter = true
)
/**
 * The JSON key "data" maps to jobsPosted. Both fields default to null, so a payload missing either
 * key still parses.
 */
data class JobSearchPostedResponse(
    @Json(name = "data")
    val jobsPosted: List<JobPosted>? = null,
    val meta: JobSearchPostedMetadata? = null
)
