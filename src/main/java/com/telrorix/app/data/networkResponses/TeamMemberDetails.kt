package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any key may be absent.
 */
@JsonClass(generateAdapter = true)
data class TeamMemberDetails(
    val id: String? = null,
    val jobTitle: String? = null,
    val displayName: String? = null,
    val logoUrl: String? = null
)
