/*
 * Carries a company name and logo URL between Android components as a Parcelable. writeToParcel
 * and CREATOR must handle the two strings in the same order.
 */
package com.melraro.search

import android.os.Parcel
import android.os.Parcelable

data class Company(
    var name: String = "",
    var logoUrl: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(logoUrl)
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(source: Parcel): Company {
            val name = source.readString()
            val logoUrl = source.readString()

            // Both reads must give non-null strings, or the !! operator throws
            // NullPointerException.
            return Company(name!!, logoUrl!!)
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }

    }
}
