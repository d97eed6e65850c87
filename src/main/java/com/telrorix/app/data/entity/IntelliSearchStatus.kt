/*
 * Pairs a status string with a frequency string and parcels them as two strings, in the same order
 * the private constructor reads them. Both properties are non-null, so writeToParcel never writes
 * a null. The constructor's !! would throw NullPointerException on a parcel holding a null string.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class IntelliSearchStatus(
    var status: String = "",
    var frequency: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntelliSearchStatus> {
            override fun createFromParcel(parcel: Parcel): IntelliSearchStatus {
                return IntelliSearchStatus(parcel)
            }

            override fun newArray(size: Int): Array<IntelliSearchStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(frequency)
    }
}
