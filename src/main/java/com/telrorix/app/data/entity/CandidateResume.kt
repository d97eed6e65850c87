/*
 * Holds a candidate's resume file name, optional URL and last-updated text, and lets it pass
 * through an Android Parcel by writing and reading the three strings in the same fixed order.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class CandidateResume(var fileName : String = "", var resumeUrl: String?, var lastUpdated: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CandidateResume> = object :
            Parcelable.Creator<CandidateResume> {
            override fun createFromParcel(parcelIn: Parcel): CandidateResume {
                return CandidateResume(parcelIn)
            }

            override fun newArray(size: Int): Array<CandidateResume?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in write order; fileName and lastUpdated use !! so a null string there throws, while
     * resumeUrl may come back null.
     */
    private constructor(parcelIn: Parcel) : this(parcelIn.readString()!!, parcelIn.readString(), parcelIn.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(fileName)
        parcelOut.writeString(resumeUrl)
        parcelOut.writeString(lastUpdated)
    }
}
