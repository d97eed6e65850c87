/*
 * Holds a company's name, logo URL and branding details; parcelling writes the two strings and
 * then the branding's own fields into the same Parcel.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Company(var name : String = "", var logoUrl : String = "", var companyBranding : CompanyBranding = CompanyBranding()) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = object :
            Parcelable.Creator<Company> {
            override fun createFromParcel(parcelIn: Parcel): Company {
                return Company(parcelIn)
            }

            override fun newArray(size: Int): Array<Company?> {
                return arrayOfNulls(size)
            }}
    }

    /**
     * The branding is read straight from the shared Parcel after both strings, so its fields must
     * follow them exactly as writeToParcel puts them there.
     */
    private constructor(parcelIn: Parcel) : this(parcelIn.readString()!!, parcelIn.readString()!!, CompanyBranding.CREATOR.createFromParcel(parcelIn))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(name)
        parcelOut.writeString(logoUrl)
        companyBranding.writeToParcel(parcelOut, flags)
    }
}
