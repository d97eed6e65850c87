/*
 * Holds one education entry (institution name, optional level and location) and moves it through
 * Android parcels. writeToParcel and the Parcel constructor must keep the same field order: the
 * name, then a 0/1 flag for the level followed by its enum name, then the location written by
 * CandidateLocation itself. getEducationTypeDisplayName turns the level into a localized string,
 * and getEducationDetailsToDisplay joins that string with the location name.
 */
package com.telrorix.app.data.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.telrorix.app.jobs.R

data class Education(
    var instituionName: String = "",
    var educationType: EducationLevel?,
    var institutionLocation: CandidateLocation
) : Parcelable {
    /**
     * Builds a new Education, but the same CandidateLocation reference is passed in, so both
     * instances share one location object and a change to it shows in both.
     */
    fun duplicate(): Education {
        return Education(
            instituionName, educationType, institutionLocation
        )
    }

    /**
     * Reads in exactly the order writeToParcel writes. A 0 flag gives a null level; otherwise
     * valueOf is called on the stored name, which throws if that constant has since been renamed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else EducationLevel.valueOf(parcel.readString()!!) },
        CandidateLocation.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(instituionName)
        if (educationType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(educationType!!.name)
        }
        institutionLocation.writeToParcel(out, flags)
    }


    fun getEducationTypeDisplayName(context: Context): String? {
        return educationType?.let {
            // This when has no else branch, so adding an EducationLevel constant fails compilation
            // until a matching string branch is added here.
            when (it) {
                EducationLevel.MILITARY_SERVICE -> context.getString(R.string.military)
                EducationLevel.HIGH_SCHOOL -> context.getString(R.string.high_school)
                EducationLevel.VOCATIONAL_SCHOOL -> context.getString(R.string.vocational_school)
                EducationLevel.ASSOCIATE -> context.getString(R.string.associate)
                EducationLevel.BACHELORS -> context.getString(R.string.bachelors)
                EducationLevel.POST_MASTERS_PRE_DOCTORATE -> context.getString(R.string.post_masters_pre_doctorate)
                EducationLevel.PRE_BACHELORS -> context.getString(R.string.pre_bachelors)
                EducationLevel.MASTERS -> context.getString(R.string.masters)
                EducationLevel.DOCTORATE -> context.getString(R.string.doctorate)
                EducationLevel.MBA -> context.getString(R.string.mba)
                EducationLevel.POST_BACHELORS_PRE_MASTERS -> context.getString(R.string.post_bachelors_pre_masters)
            }
        }
    }

    /**
     * Joins the level text and the location with a middle dot only when both are non-empty, so
     * level text "MBA" and location "Paris" give "MBA · Paris". If only one part exists, that part
     * is returned alone; if neither exists, the result is an empty string.
     */
    fun getEducationDetailsToDisplay(context: Context): String {
        var educationDisplayTitleNameData = getEducationTypeDisplayName(context)?: ""
        val locationName = institutionLocation.getLocationDisplayName()
        if (!locationName.isNullOrEmpty()) {
            if (educationDisplayTitleNameData.isNotEmpty()) {
                educationDisplayTitleNameData = educationDisplayTitleNameData.plus(" \u00B7 ")
            }
            educationDisplayTitleNameData = educationDisplayTitleNameData.plus("$locationName")
        }

        return educationDisplayTitleNameData
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Education> {
        override fun createFromParcel(parcel: Parcel): Education {
            return Education(parcel)
        }

        override fun newArray(size: Int): Array<Education?> {
            return arrayOfNulls(size)
        }
    }

    enum class EducationLevel {
        MILITARY_SERVICE,
        HIGH_SCHOOL,
        VOCATIONAL_SCHOOL,
        ASSOCIATE,
        BACHELORS,
        POST_MASTERS_PRE_DOCTORATE,
        PRE_BACHELORS,
        MASTERS,
        DOCTORATE,
        MBA,
        POST_BACHELORS_PRE_MASTERS;
    }
}
