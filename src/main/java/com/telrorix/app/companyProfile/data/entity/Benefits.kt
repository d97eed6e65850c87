/*
 * Moshi JSON model grouping benefit lists by category, where each list is nullable and defaults to
 * null.
 */
package com.telrorix.app.companyProfile.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Benefits(
    val healthWellness: List<String>? = null,
    val vacationTimeOff: List<String>? = null,
    val financialRetirement: List<String>? = null,
    @Json(name = "professionalDevelopement") val professionalDevelopment: List<String>? = null,
    val perksDiscounts: List<String>? = null,
    val workCulture: List<String>? = null,
    val diversityEquityInclusion: List<String>? = null,
    val childCareParental: List<String>? = null,
)
