/*
 * Holds a company's custom branding fields and moves them through an Android Parcel. writeToParcel
 * writes the seven fields in declaration order, and createFromParcel reads them back in exactly
 * that order. Company writes these values straight after its own strings, so changing the order or
 * count here shifts everything read after them.
 */
package com.telrorix.app.jobSearch.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Representation of a company's custom branding data
 *
 */
@Keep
data class CompanyBranding(
    var id: String = "",
    var heroUrl: String = "",
    var heroWidth: Int = 0,
    var heroHeight: Int = 0,
    var heroDescription: String = "",
    var overview: String = "",
    var videoUrl: String = ""
) : Parcelable {

    /**
     * Convenience property returning the company's custom branding id when both heroUrl and
     * overview are non-blank, otherwise an empty string
     */
    val customBrandingId: String
        get() = if (heroUrl.isNotBlank() && overview.isNotBlank()) {
            // Example: heroUrl set but overview blank gives "", so the id is returned only when
            // both are present; whitespace-only text counts as blank.
            id
        } else {
            ""
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(heroUrl)
        parcel.writeInt(heroWidth)
        parcel.writeInt(heroHeight)
        parcel.writeString(heroDescription)
        parcel.writeString(overview)
        parcel.writeString(videoUrl)
    }

    companion object CREATOR : Parcelable.Creator<CompanyBranding> {
        override fun createFromParcel(parcel: Parcel): CompanyBranding {
            val id = parcel.readString()
            val heroUrl = parcel.readString()
            val heroWidth = parcel.readInt()
            val heroHeight = parcel.readInt()
            val heroDescription = parcel.readString()
            val overview = parcel.readString()
            val videoUrl = parcel.readString()
            // A null at any of the five string positions makes its !! throw a NullPointerException
            // instead of using the default.
            return CompanyBranding(
                id!!,
                heroUrl!!,
                heroWidth,
                heroHeight,
                heroDescription!!,
                overview!!,
                videoUrl!!
            )
        }

        override fun newArray(size: Int): Array<CompanyBranding?> {
            return arrayOfNulls(size)
        }
    }
}
