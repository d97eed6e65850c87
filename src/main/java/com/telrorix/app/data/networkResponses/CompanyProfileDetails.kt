/*
 * Holds a company's profile as read from JSON: identifiers, descriptive text, URLs, locations and
 * overview media. Every property is nullable and defaults to null, so any field missing from the
 * JSON stays null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyProfileDetails(
    val id: String? = null,
    val legacyCompanyId: String? = null,
    val companyId: String? = null,
    val accountType: String? = null,
    val name: String? = null,
    val clientBrandId: String? = null,
    val officePolicy: String? = null,
    val founded: String? = null,
    val employees: String? = null,
    val websiteUrl: String? = null,
    val companyLogoUrl: String? = null,
    val shareUrl: String? = null,
    val locations: List<Locations>? = null,
    val overview: String? = null,
    val overviewHeader: String? = null,
    val overviewImages: List<String>? = null,
    val overviewVideos: List<String>? = null
)
