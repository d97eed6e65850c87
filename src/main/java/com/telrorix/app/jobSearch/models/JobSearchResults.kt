/*
 * Holds one page of job search results with its page position and search id, and flattens it into
 * a Parcel. The list is written as a count followed by each result. createFromParcel therefore
 * reads the count first, then exactly that many results, before the page numbers and id.
 */
package com.telrorix.app.jobSearch.models

import android.os.Parcel
import android.os.Parcelable

data class JobSearchResults(
    val results: List<JobSearchResult> = emptyList(),
    val currentPage: Int = 0,
    val pageCount: Int = 0,
    val searchId: String = ""
) : Parcelable {

    val hasResults get() = results.any()
    /**
     * True while pages remain: currentPage 2 with pageCount 5 gives true, and the defaults of 0
     * and 0 give false.
     */
    val hasMoreResults get() = currentPage < pageCount

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeInt(results.size)
        results.forEach { it.writeToParcel(dest, flags) }
        writeInt(currentPage)
        writeInt(pageCount)
        writeString(searchId)
    }

    companion object CREATOR : Parcelable.Creator<JobSearchResults> {
        override fun createFromParcel(source: Parcel): JobSearchResults = with(source) {

            val resultsSize = readInt()
            val results = ArrayList<JobSearchResult>(resultsSize).apply {
                repeat(resultsSize) { add(JobSearchResult.CREATOR.createFromParcel(source)) }
            }
            val currentPage = readInt()
            val pageCount = readInt()
            val searchId = readString()!!
            JobSearchResults(results, currentPage, pageCount, searchId)
        }

        override fun newArray(size: Int): Array<JobSearchResults?> {
            return arrayOfNulls(size)
        }
    }
}
