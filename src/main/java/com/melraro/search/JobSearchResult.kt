/*
 * Holds one job listing from a search and writes it into an Android Parcel and back. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order, because fields are read back by
 * position.
 */
package com.melraro.search

import android.os.Parcel
import android.os.Parcelable

data class JobSearchResult(
    var id: String = "",
    var title: String = "",
    var locationKeyword: String = "",
    var postedDate: String = "",
    var company: Company = Company(),
    var easyApply: Boolean = false,
    var saved: Boolean = false
) : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel; a result rebuilt from a parcel always starts with viewed false.
     */
    var viewed: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(locationKeyword)
        parcel.writeString(postedDate)
        company.writeToParcel(parcel, 0)
        // Booleans are written as ints, 1 or 0, and any non-zero value is read back as true.
        parcel.writeInt(if (easyApply) 1 else 0)
        parcel.writeInt(if (saved) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobSearchResult> {
        override fun createFromParcel(parcel: Parcel): JobSearchResult {
            return JobSearchResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Company.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<JobSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
