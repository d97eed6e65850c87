/*
 * Paged list of SavedJob documents with page, count, total and pageCount counters, all nullable.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedJobsResponse(
  val page: Int? = null,
  val count: Int? = null,
  val total: Int? = null,
  val pageCount: Int? = null,
  val documents: List<SavedJob>? = null
)
