/*
 * Holds one page of saved jobs with its paging counts, decoded through a Moshi-generated adapter.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedJobsResponse(
    val page: Int? = null,
    val count: Int? = null,
    val total: Int? = null,
    val pageCount: Int? = null,
    val documents: List<SavedJob>? = null,
)
