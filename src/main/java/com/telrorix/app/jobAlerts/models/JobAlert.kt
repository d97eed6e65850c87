/*
 * Describes a saved job alert by pairing its id, name and frequency with the search request it
 * runs, and records whether the user made it or it comes from the profile. The whole record can be
 * passed through a Parcel.
 */
package com.telrorix.app.jobAlerts.models

import android.os.Parcel
import android.os.Parcelable
import com.telrorix.app.jobSearch.models.JobSearchRequest

data class JobAlert(
    var id: String = "",
    var name: String = "",
    var frequency: String = "",
    var searchRequest: JobSearchRequest = JobSearchRequest(),
    var type: Type = Type.USER
) : Parcelable {

    /**
     * Computed from the request on each read, so it stays in step with the saved search.
     */
    val description: String
        get() = searchRequest.description

    /**
     * Reads the fields in the same order writeToParcel writes them, and reads the nested request
     * from the same parcel at its position. Type.valueOf throws if the name it reads is not USER
     * or PROFILE.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        JobSearchRequest.CREATOR.createFromParcel(parcel),
        Type.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(frequency)
        searchRequest.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<JobAlert> {
        override fun createFromParcel(parcel: Parcel) = JobAlert(parcel)

        override fun newArray(size: Int): Array<JobAlert?> = arrayOfNulls(size)
    }

    enum class Type {
        USER,
        PROFILE
    }
}
