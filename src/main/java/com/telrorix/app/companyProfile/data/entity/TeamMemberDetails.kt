/*
 * Holds one team member parsed by Moshi, and each field falls back to null when its key is
 * missing.
 */
package com.telrorix.app.companyProfile.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamMemberDetails(
    val id: String? = null,
    val jobTitle: String? = null,
    val displayName: String? = null,
    val logoUrl: String? = null
)
