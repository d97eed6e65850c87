/*
 * Moshi JSON model of a company's general profile fields. Every field is nullable with a null
 * default, so missing keys still parse. Founded and employees stay strings, and the locations and
 * media lists are untyped.
 */
package com.telrorix.app.companyProfile.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyProfileDetails(
    val id: String? = null,
    val legacyCompanyId: String? = null,
    val accountType: String? = null,
    val name: String? = null,
    val clientBrandId: String? = null,
    val officePolicy: String? = null,
    val founded: String? = null,
    val employees: String? = null,
    val websiteUrl: String? = null,
    val companyLogoUrl: String? = null,
    val shareUrl: String? = null,
    val locations: List<Any>? = null,
    val overview: String? = null,
    val overviewHeader: String? = null,
    val overviewImages: List<Any>? = null,
    val overviewVideos: List<Any>? = null
)
