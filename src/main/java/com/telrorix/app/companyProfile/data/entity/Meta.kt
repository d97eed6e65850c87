/*
 * Holds the paging counters for the team list, and any of them is null when the JSON leaves it
 * out.
 */
package com.telrorix.app.companyProfile.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    val currentPage: Int? = null,
    val pageSize: Int? = null,
    val pageCount: Int? = null,
    val totalResults: Int? = null
)
