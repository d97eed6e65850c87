package com.telrorix.app.messaging.data.remote.response

import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so any key may be missing from the JSON. Only active accepts null.
 */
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
  val company: CompanyDetails = CompanyDetails()
)
