package com.telrorix.app.jobSearch.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Child item of a JobSearchFacet used for storing results for each Facet. Represents a specific filter
 * that can be applied to a job search
 *
 */
@Keep
data class JobSearchFacetResult(
    var value: String = "",
    var displayValue: String = "",
    var count: Int = 0,
    var selected : Boolean = false) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(displayValue)
        parcel.writeInt(count)
        // Written as 1 or 0; any non-zero int reads back as true.
        parcel.writeInt(if(selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<JobSearchFacetResult> {
        override fun createFromParcel(parcel: Parcel): JobSearchFacetResult {
            // Arguments are evaluated left to right, so the reads follow the write order.
            // Reordering the constructor parameters would misassign fields.
            return JobSearchFacetResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<JobSearchFacetResult?> {
            return arrayOfNulls(size)
        }
    }
}
