/*
 * Describes a saved job alert: its id, name, frequency, search request and Type. It is parcelled
 * in the order id, name, frequency, request and then type name, and the private constructor reads
 * in that same order. The search request is written and read by JobSearchRequest's own methods,
 * nested inside this parcel.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.telrorix.app.data.networkRequests.JobSearchRequest

data class JobAlert(
    var id: String = "",
    var name: String = "",
    var frequency: String = "",
    var searchRequest: JobSearchRequest = JobSearchRequest(),
    var type: Type = Type.USER
) : Parcelable {

    enum class Type {
        USER,
        PROFILE
    }

    /**
     * Delegates to searchRequest on each access. It is neither stored nor parcelled separately.
     */
    val description get() = searchRequest.description

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JobAlert> {
            override fun createFromParcel(parcel: Parcel): JobAlert {
                return JobAlert(parcel)
            }

            override fun newArray(size: Int): Array<JobAlert?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * JobSearchRequest.CREATOR must consume exactly what searchRequest.writeToParcel wrote, or the
     * type name read after it is misaligned. Type.valueOf throws for an unknown name.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        JobSearchRequest.CREATOR.createFromParcel(parcel),
        Type.valueOf(parcel.readString()!!)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(frequency)
        searchRequest.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
    }
}
