/*
 * Wraps an optional list of team member details with optional metadata.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyTeamsListResponse(
    val recruiterDetails: List<TeamMemberDetails>? = null,
    val meta: Meta? = null
)
