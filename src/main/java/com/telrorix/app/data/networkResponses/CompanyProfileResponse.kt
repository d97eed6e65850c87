/*
 * Wraps one company profile: the general details are required, while classifications, the team
 * list and the jobs list may be absent and default to null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyProfileResponse(
    val general: CompanyProfileDetails,
    val classifications: Classifications? = null,
    val team: List<Team>? = null,
    val jobs: List<JobPosted>? = null
)
