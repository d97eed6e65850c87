/*
 * Moshi model of profile classifications. Apart from the typed benefits, the lists are List<Any>,
 * so their entries parse as generic values.
 */
package com.telrorix.app.companyProfile.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Classifications(
    val categories: List<Any>? = null,
    val benefits: Benefits? = null,
    val awardsAndAccomplishments: List<Any>? = null,
    val companyTechnologies: List<Any>? = null
)
