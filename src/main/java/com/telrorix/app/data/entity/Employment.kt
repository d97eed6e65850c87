/*
 * Holds one job entry, which can be passed on either as a Parcelable or through
 * java.io.Serializable. Dates are kept as "yyyy-MM" strings. getFormattedDate turns one such
 * string into a month name and a year, and getWorkDatesToDisplay uses it to build a start-to-end
 * range in which a null end date means the job is ongoing.
 */
package com.telrorix.app.data.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.telrorix.app.extensions.TAG
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

data class Employment(
    var jobTitle: String = "",
    var employer: String = "",
    var startDate: String = "",
    var endDate: String?
) : Parcelable, java.io.Serializable {

    /**
     * Returns a new instance with the same four values. They are all strings, so the copy does not
     * depend on the original.
     */
    fun duplicate(): Employment {
        return Employment(
            jobTitle, employer, startDate, endDate
        )
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. Only endDate may come back
     * null; the other three are asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        jobTitle = parcel.readString()!!,
        employer = parcel.readString()!!,
        startDate = parcel.readString()!!,
        endDate = parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(jobTitle)
        out.writeString(employer)
        out.writeString(startDate)
        out.writeString(endDate)
    }

    /**
     * Parses only the year and month. For example, "2021-03" gives month index 2 because
     * Date.month is zero-based, and that index is looked up in the default locale's month names,
     * so an English device shows "March 2021". Input that cannot be parsed is logged and yields an
     * empty string.
     */
    fun getFormattedDate(inputDate: String): String {
        try {
            var formattedDate = ""
            @SuppressLint("SimpleDateFormat")
            val dateFormat = SimpleDateFormat("yyyy-MM", Locale.US).parse(inputDate)
            if (dateFormat != null) {
                val monthName = DateFormatSymbols().months[dateFormat.month]

                @SuppressLint("SimpleDateFormat")
                val yearInInt = SimpleDateFormat("yyyy", Locale.US).format(dateFormat)
                formattedDate = "$monthName $yearInInt"
            }
            return formattedDate
        } catch (e: ParseException) {
            Log.e(this.TAG, e.message ?: "ParseException")
            return ""
        }
    }

    fun getWorkDatesToDisplay(): String {
        var workDateData = ""
        if (startDate.isNotEmpty()) {
            val startDate = getFormattedDate(startDate)
            if (startDate.isNotEmpty()) {
                workDateData = startDate
            }
        }

        // A null end date appends " - Current", while an empty end date appends nothing. So start
        // "2020-01" with a null end gives "January 2020 - Current" in English.
        endDate?.let {
            if (it.isNotEmpty()) {
                workDateData = workDateData.plus(" - ${getFormattedDate(this.endDate!!)}")
            }
        } ?: run {
            workDateData = workDateData.plus(" - Current")
        }
        return workDateData
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Employment> {
        override fun createFromParcel(parcel: Parcel): Employment {
            return Employment(parcel)
        }

        override fun newArray(size: Int): Array<Employment?> {
            return arrayOfNulls(size)
        }
    }
}
