/*
 * Data holder for two optional string lists that can be passed between Android components as a
 * Parcelable. The parcel constructor reads the fields back in the same order that writeToParcel
 * writes them.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class CompanyPreferences constructor(
    var size: ArrayList<String>? = null,
    var age: ArrayList<String>? = null
): Parcelable {
    /**
     * Reads size first and age second, so this order must stay in step with writeToParcel; a list
     * written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(size)
        dest.writeStringList(age)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyPreferences> = object : Parcelable.Creator<CompanyPreferences> {
            override fun createFromParcel(parcel: Parcel) = CompanyPreferences(parcel)
            override fun newArray(size: Int): Array<CompanyPreferences?> = arrayOfNulls(size)
        }
    }

}
