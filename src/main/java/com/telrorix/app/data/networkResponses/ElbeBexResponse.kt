/*
 * Holds an optional recruiter, posted jobs and status feed, each null unless set.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElbeBexResponse(
    val recruiter: Recruiter? = null,
    val jobs: List<JobPosted>? = null,
    val statusFeed: List<StatusFeed>? = null
)
