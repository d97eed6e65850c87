/*
 * Holds one job posting from a search, with its company and flags for easy apply, remote and
 * saved, and makes it Parcelable. writeToParcel and createFromParcel must handle fields in the
 * same order: four strings, then the nested Company, then three booleans stored as ints.
 */
package com.telrorix.app.jobSearch.models

import android.os.Parcel
import android.os.Parcelable

data class JobSearchResult(
    var id: String = "",
    var title: String = "",
    var locationKeyword: String = "",
    var postedDate: String = "",
    var company: Company = Company(),
    var easyApply: Boolean = false,
    var remote: Boolean = false,
    var saved: Boolean = false) : Parcelable {

    // Not written to the parcel and not part of equals, hashCode or copy
    var viewed = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(title)
            writeString(locationKeyword)
            writeString(postedDate)
            // Company writes its own fields into this same parcel, so createFromParcel must read
            // it at exactly this position, between the strings and the flags.
            company.writeToParcel(dest, flags)
            // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (easyApply) 1 else 0)
            writeInt(if (remote) 1 else 0)
            writeInt(if (saved) 1 else 0)
        }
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
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<JobSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
