/*
 * Holds one page of team members parsed by a Moshi-generated adapter, and any entry in the list
 * may itself be null.
 */
package com.telrorix.app.companyProfile.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyTeamsListResponse(
    val recruiterDetails: List<TeamMemberDetails?>? = null,
    val meta: Meta? = null // Pagination related details
)
