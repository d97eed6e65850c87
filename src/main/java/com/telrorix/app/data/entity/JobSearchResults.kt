/*
 * Parcelable page of job search results with paging counters and a search id.
 */
package com.telrorix.app.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JobSearchResults(
    val results: List<JobSearchResult> = emptyList(),
    val currentPage: Int = 0,
    val pageCount: Int = 0,
    val searchId: String = ""
) : Parcelable {
    /**
     * True while currentPage is below pageCount, as on page 2 of 3; the defaults of 0 and 0 give
     * false.
     */
    val hasMoreResults: Boolean
        get() = currentPage < pageCount
    val hasResults: Boolean
        get() = results.isNotEmpty()
}
