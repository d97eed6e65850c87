/*
 * Pairs a total item count with a list of SavedJob entries, and nothing here ties that count to
 * the list's size.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedJobsResponseList (
    val totalNumberOfItems:Int? = null,
    val items: List<SavedJob>? = null
)
