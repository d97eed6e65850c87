/*
 * Holds a job's hiring company, with its several id fields, name, logo path, profile link and
 * nested brand info, all optional.
 */
package com.telrorix.app.jobDetails.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobCompany(
    val id: String? = null,
    val companyId: String? = null,
    val legacyCompanyId: String? = null,
    val companyProfileId: String? = null,
    val name: String? = null,
    val absoluteLogoPath: String? = null,
    val profileUrl: String? = null,
    val productType: String? = null,
    val brandMaxInfo: BrandMaxInfo? = null
)
