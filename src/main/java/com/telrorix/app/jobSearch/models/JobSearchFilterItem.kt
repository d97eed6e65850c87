/*
 * Holds one chosen filter option as a raw value plus the text shown to the user. It can turn
 * itself into an alert criteria value, and it is written into and read from a Parcel as part of
 * JobSearchFilter.
 */
package com.telrorix.app.jobSearch.models

import android.os.Parcel
import android.os.Parcelable
import com.telrorix.app.jobAlerts.data.DtoJobAlertCriteriaValue

data class JobSearchFilterItem(
    var value: String = "",
    var displayValue: String = ""
) : Parcelable {

    fun mapToModel(): DtoJobAlertCriteriaValue {
        val model = DtoJobAlertCriteriaValue()
        // The raw value becomes the key, and the shown text becomes the display name.
        model.displayName = displayValue
        model.key = value
        return model
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(displayValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobSearchFilterItem> {
        /**
         * Reads the two strings in the same order writeToParcel wrote them, value first and then
         * displayValue.
         */
        override fun createFromParcel(parcel: Parcel): JobSearchFilterItem {
            return JobSearchFilterItem(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<JobSearchFilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
