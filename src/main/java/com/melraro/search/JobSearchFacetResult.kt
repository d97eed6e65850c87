/*
 * Holds one value of a facet with its display text, match count and selection flag, and passes it
 * through a Parcel. JobSearchFacet also writes and reads these inline inside its own parcel.
 */
package com.melraro.search

import android.os.Parcel
import android.os.Parcelable

data class JobSearchFacetResult(
    var value: String = "",
    var displayValue: String = "",
    var count: Int = 0,
    var selected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(displayValue)
        parcel.writeInt(count)
        // selected is stored as 1 or 0, and any nonzero int is read back as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<JobSearchFacetResult> {
        override fun createFromParcel(source: Parcel): JobSearchFacetResult {
            val value = source.readString()
            val displayValue = source.readString()
            val count = source.readInt()
            val selected = source.readInt() != 0

            return JobSearchFacetResult(value!!, displayValue!!, count, selected)
        }

        override fun newArray(size: Int): Array<JobSearchFacetResult?> {
            return arrayOfNulls(size)
        }

    }
}
