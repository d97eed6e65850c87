/*
 * Holds a status and a frequency string and sends them through a Parcel, writing status then
 * frequency and reading them back in that same order.
 */
package com.telrorix.app.jobAlerts.models

import android.os.Parcel
import android.os.Parcelable

data class IntelliSearchStatus(
    var status: String = "",
    var frequency: String = ""
) : Parcelable {

    /**
     * Throws a NullPointerException if either string read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(frequency)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<IntelliSearchStatus> {
        override fun createFromParcel(parcel: Parcel) = IntelliSearchStatus(parcel)

        override fun newArray(size: Int): Array<IntelliSearchStatus?> = arrayOfNulls(size)
    }
}
