/*
 * Holds one job posting decoded from JSON by its Moshi adapter and lets it pass between Android
 * components as a Parcelable. Every property is nullable and defaults to null, so the JSON adapter
 * can build it from any subset of fields. writeToParcel and Creator.createFromParcel must agree
 * exactly on field order and on the presence-flag layout used for each nullable non-string value.
 */
package com.telrorix.app.data.networkResponses

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class JobPosted(
    val id: String? = null,
    val title: String? = null,
    var postedDate: String? = null,
    val companyName: String? = null,
    val score: Float? = null,
    val easyApply: Boolean? = null,
    val isRemote: Boolean? = null,
    val companyLogoUrl: String? = null,
    val workFromHomeAvailability: Boolean? = null,
    val jobLocation: Location? = null
) : Parcelable {
    /**
     * Takes the first character of companyName, uppercased with the default locale, or an empty
     * string when companyName is null or empty; for example "acme" gives "A".
     */
    val jobCompanyNameFirstLetter: String
        get() = this.companyName?.take(1)?.uppercase(Locale.getDefault()) ?: ""

    // Protocol-relative logo URLs ("//host/...") are turned into https URLs.
    val companyLogoUrlFormatted: String?
        get() = if (this.companyLogoUrl?.startsWith("//") == true) "https:" + companyLogoUrl else companyLogoUrl

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly. Each nullable Float, Boolean or Location is preceded by an int
     * flag, 0 for null and 1 for present, and the value follows only when the flag is 1. Booleans
     * are stored as ints, 1 or 0. Any change in order here must be mirrored in createFromParcel,
     * or every later field is read misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.postedDate)
        parcel.writeString(this.companyName)
        if (this.score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(this.score!!)
        }
        if (this.easyApply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.easyApply) 1 else 0)
        }
        if (this.isRemote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isRemote) 1 else 0)
        }
        parcel.writeString(this.companyLogoUrl)
        if (this.workFromHomeAvailability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.workFromHomeAvailability) 1 else 0)
        }
        if (this.jobLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Location is written inline through its own writeToParcel with no class name, so the
            // reader must call Location's creator directly.
            jobLocation.writeToParcel(parcel, flags)
        }
    }

    /**
     * Reads fields in the same order writeToParcel wrote them, relying on left-to-right argument
     * evaluation to keep reads in sequence. For example, flag 1 then int 0 gives easyApply false,
     * while flag 0 gives null without consuming a value.
     */
    class Creator : Parcelable.Creator<JobPosted> {
        override fun createFromParcel(parcel: Parcel): JobPosted {
            return JobPosted(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<Location>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<JobPosted?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobPosted> = Creator()
    }
}
