/*
 * Holds a company's branding: an id, hero image URL with width and height, hero description,
 * overview text and video URL, parcelled as strings and ints in declaration order.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class CompanyBranding (var id : String = "", var heroUrl: String = "", var heroWidth : Int = 0, var heroHeight : Int = 0, var heroDescription : String = "", var overview : String = "", var videoUrl : String = "")
    : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyBranding> = object :
            Parcelable.Creator<CompanyBranding> {
            override fun createFromParcel(parcelIn: Parcel): CompanyBranding {
                return CompanyBranding(parcelIn)
            }

            override fun newArray(size: Int): Array<CompanyBranding?> {
                return arrayOfNulls(size)
            }}
    }

    /**
     * Each read must match writeToParcel's order; the !! reads throw if a null string turns up.
     */
    private constructor(parcelIn: Parcel) : this(parcelIn.readString()!!, parcelIn.readString()!!, parcelIn.readInt(), parcelIn.readInt(), parcelIn.readString()!!, parcelIn.readString()!!, parcelIn.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(id)
        parcelOut.writeString(heroUrl)
        parcelOut.writeInt(heroWidth)
        parcelOut.writeInt(heroHeight)
        parcelOut.writeString(heroDescription)
        parcelOut.writeString(overview)
        parcelOut.writeString(videoUrl)
    }

    /**
     * Yields the id only when both heroUrl and overview have non-whitespace text; for example, a
     * blank overview gives an empty string even with a set id.
     */
    val customBrandingId get() = if (heroUrl.isBlank() || overview.isBlank()) {
        ""
    } else {
        id
    }
}
