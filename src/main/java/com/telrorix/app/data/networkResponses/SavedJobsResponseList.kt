/*
 * A saved-jobs page with an optional total; absent fields default to null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedJobsResponseList(
   val totalNumberOfItems: Int? = null,
   val items: List<SavedJob>? = null
)
