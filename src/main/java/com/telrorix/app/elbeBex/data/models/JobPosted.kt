/*
 * Holds one job listing that Moshi decodes from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * Each nullable Float, Boolean or Location is preceded by an int flag: 0 for null, 1 for present.
 * Two getters derive display values without storing state.
 */
package com.telrorix.app.elbeBex.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class JobPosted(
    val id: String? = null,
    val title: String? = null,
    val postedDate: String? = null,
    val companyName: String? = null,
    val score: Float? = null,
    val easyApply: Boolean? = null,
    val isRemote: Boolean? = null,
    val companyLogoUrl: String? = null,
    val workFromHomeAvailability: Boolean? = null,
    val jobLocation: Location? = null
) : Parcelable {

    /**
     * Empty when companyName is null or empty; for example "zeta" gives "Z" under the default
     * locale.
     */
    val jobCompanyNameFirstLetter: String
        get() = companyName?.take(1)?.uppercase(Locale.getDefault()) ?: ""

    // Protocol-relative logo URLs get an explicit https scheme
    val companyLogoUrlFormatted: String?
        get() = if (companyLogoUrl?.startsWith("//") == true) {
            "https:${companyLogoUrl}"
        } else {
            companyLogoUrl
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(postedDate)
        out.writeString(companyName)
        // Writes flag 1 then the float, or flag 0 alone; the reader checks the flag before reading
        // a float.
        if (score != null) {
            out.writeInt(1)
           score.let{out.writeFloat(it) }
        } else{
            out.writeInt(0)
        }
        // A present Boolean takes two ints, the flag 1 then 1 or 0 for its value, so easyApply =
        // false writes 1, 0.
        if (easyApply == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            easyApply.let{ out.writeInt(if(it) 1 else 0) }
        }
        if (isRemote == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            isRemote.let{ out.writeInt(if(it) 1 else 0) }
        }
        out.writeString(companyLogoUrl)
        if (workFromHomeAvailability == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            workFromHomeAvailability.let{ out.writeInt(if(it) 1 else 0) }
        }
        if (jobLocation == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Location writes its own fields right after the flag, and Location.CREATOR must read
            // exactly those fields back.
            jobLocation.let{it.writeToParcel(out, flags) }
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    class Creator : Parcelable.Creator<JobPosted> {
        override fun createFromParcel(parcel: Parcel): JobPosted {
            // Arguments follow the constructor order, which matches the write order above; a flag
            // of 0 maps back to null.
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
                if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)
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
