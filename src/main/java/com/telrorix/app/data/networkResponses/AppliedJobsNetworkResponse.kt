/*
 * Describes a paged applied-jobs response; every field is optional and null by default, and Moshi
 * generates its adapter.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliedJobsNetworkResponse(
    val page: Int? = null,
    val count: Int? = null,
    val total: Int? = null,
    val pageCount: Int? = null,
    val documents: List<JobApplied>? = null,
    val items: List<JobApplied>? = null,
    val totalNumberOfItems : Int? = null,
)
