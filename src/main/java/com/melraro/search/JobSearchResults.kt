/*
 * Carries one page of job search results plus paging data. It is parceled as the result count,
 * then each result, then the page numbers and search id, and createFromParcel reads them back in
 * that same order.
 */
package com.melraro.search

import android.os.Parcel
import android.os.Parcelable

data class JobSearchResults(
    val results: List<JobSearchResult> = emptyList(),
    val currentPage: Int = 0,
    val pageCount: Int = 0,
    val searchId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count written first tells createFromParcel how many results to read before it
        // reaches the paging fields.
        parcel.writeInt(results.size)
        results.forEach { result -> result.writeToParcel(parcel, 0) }
        parcel.writeInt(currentPage)
        parcel.writeInt(pageCount)
        parcel.writeString(searchId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true if there are one or more results.
     */
    val hasResults: Boolean
        get() = results.any()

    /**
     * Returns true if there are more result pages than the current page result set.
     */
    val hasMoreResults: Boolean
        get() = currentPage < pageCount

    companion object CREATOR : Parcelable.Creator<JobSearchResults> {
        override fun createFromParcel(parcel: Parcel): JobSearchResults {
            return JobSearchResults(
                ArrayList<JobSearchResult>().apply {
                    val count = parcel.readInt()
                    // Reads exactly count results before currentPage. Viewed flags are not
                    // parceled, so every rebuilt result comes back unviewed.
                    repeat(count) {
                        val result = JobSearchResult.CREATOR.createFromParcel(parcel)
                        add(result)
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<JobSearchResults?> {
            return arrayOfNulls(size)
        }
    }
}
