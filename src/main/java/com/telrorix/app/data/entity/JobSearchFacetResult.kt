/*
 * Holds one facet value with its label, hit count and selected flag. It writes them to a Parcel in
 * a fixed order, and Creator reads them back in that same order.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class JobSearchFacetResult(
    var value: String = "",
    var displayValue: String = "",
    var count: Int = 0,
    var selected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(displayValue)
        parcel.writeInt(count)
        // The Boolean is stored as an Int: 1 for true and 0 for false. On reading, any nonzero
        // value counts as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<JobSearchFacetResult> {
        override fun createFromParcel(parcel: Parcel): JobSearchFacetResult {
            val value = parcel.readString()!!
            val displayValue = parcel.readString()!!
            val count = parcel.readInt()
            val selected = parcel.readInt() != 0
            return JobSearchFacetResult(value, displayValue, count, selected)
        }

        override fun newArray(size: Int): Array<JobSearchFacetResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobSearchFacetResult> = Creator()
    }
}
