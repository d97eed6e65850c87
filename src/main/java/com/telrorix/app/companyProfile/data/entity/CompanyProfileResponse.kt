/*
 * Top-level profile payload. General has no default, so Moshi rejects JSON that lacks it, while
 * the other parts default to null.
 */
package com.telrorix.app.companyProfile.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyProfileResponse(
    val general: CompanyProfileDetails,
    val classifications: Classifications? = null,
    val team: List<Any>? = null,
    val jobs: List<Any>? = null
)
