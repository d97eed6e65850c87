/*
 * Holds a job's company identity, links and branding, with every field optional and null by
 * default, so partial JSON still builds an instance.
 */
package com.telrorix.app.data.networkResponses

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
    val brandMaxInfo: BrandMaxInfo? = null,
    val employerBrandingAssets: EmployerBrandingAssets? = null
)
