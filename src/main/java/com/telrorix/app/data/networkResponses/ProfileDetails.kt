/*
 * Holds a user profile from a network response. Strings default to empty and company defaults to a
 * fresh CompanyDetails, so only active can be null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass as JsonClass

@JsonClass(generateAdapter = true)
data class ProfileDetails(
    val id: String = "",
    val userType: String = "",
    val active: Boolean? = null,
    val firstName: String = "",
    val lastName: String = "",
    val profileImageUrl: String = "",
    val displayTitle: String = "",
    val shareableLink: String = "",
    val company: CompanyDetails = CompanyDetails(),
)
