/*
 * Moshi JSON model for one response; each absent field decodes as null.
 */
package com.telrorix.app.elbeBex.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElbeBexResponse(
    val recruiter: Recruiter? = null,
    val jobs: List<JobPosted>? = null,
    val statusFeed: List<StatusFeed>? = null,
)
