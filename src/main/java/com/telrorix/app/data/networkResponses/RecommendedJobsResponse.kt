/*
 * Wraps the recommended job list and its metadata, each defaulting to null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedJobsResponse (
  val data: List<RecommendedJob>? = null,
  val meta : Metadata? = null
)
