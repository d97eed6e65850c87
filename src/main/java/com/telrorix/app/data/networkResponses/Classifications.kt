/*
 * Groups optional categories, a nested Benefits, and lists of Accomplishments and Technologies,
 * all null when absent.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Classifications(


    val categories: List<String>? = null,
    val benefits: Benefits? = null,
    val awardsAndAccomplishments: List<Accomplishments>? = null,
    val companyTechnologies: List<Technologies>? = null
)
