/*
 * Holds a company's name, logo URL and branding, and moves them through an Android Parcel.
 * writeToParcel writes the two strings and then passes the same parcel to the nested
 * CompanyBranding. CREATOR reads them back in that same order, so the two methods must change
 * together.
 */
package com.telrorix.app.jobSearch.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Representation of a company used for attaching company information to various other objects
 *
 */
@Keep
data class Company(
    var name: String = "",
    var logoUrl: String = "",
    var companyBranding: CompanyBranding = CompanyBranding()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(logoUrl)
        companyBranding.writeToParcel(parcel,flags)
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            val name = parcel.readString()
            val logoUrl = parcel.readString()
            val companyBranding = CompanyBranding.createFromParcel(parcel)
            // The !! assertions throw if the parcel held null at either string position; they do
            // not fall back to the defaults.
            return Company(name!!, logoUrl!!,companyBranding)
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }
}
