/*
 * Holds one named search filter and the items chosen for it, and turns it into three forms: a line
 * of text to show the user, an alert criteria object, and a Parcel. values and displayValues are
 * rebuilt from items on every read, so hasValue and formattedName always see the current list.
 * Writing and reading the Parcel must keep the same order: name, displayName, item count, then
 * each item's own fields.
 */
package com.telrorix.app.jobSearch.models

import android.os.Parcel
import android.os.Parcelable
import com.telrorix.app.jobAlerts.data.DtoJobAlertCriteriaFilter

data class JobSearchFilter(
    var name: String = "",
    var displayName: String = "",
    var items: MutableList<JobSearchFilterItem> = mutableListOf(),
) : Parcelable {
    val values: List<String> get() {
        return items.map { item ->
            item.value
        }
    }

    val displayValues: List<String> get() {
        return items.map { item ->
            item.displayValue
        }
    }

    /**
     * Matches ignoring case, so "Remote" finds an item whose value is "remote".
     */
    fun hasValue(value: String): Boolean {
        return values.any { itemValue ->
            itemValue.equals(value, true)
        }
    }

    /**
     * Each item is copied as well, so changing an item in the copy leaves the original's items as
     * they were.
     */
    fun copy(): JobSearchFilter {
        return JobSearchFilter(name, displayName, items.map { it.copy() }.toMutableList())
    }

    /**
     * The filter name becomes the criteria key, and each item is mapped through
     * JobSearchFilterItem.mapToModel.
     */
    fun mapToAlertCriteriaFilter(): DtoJobAlertCriteriaFilter {
        val filter = DtoJobAlertCriteriaFilter()
        filter.displayName = displayName
        filter.key = name
        filter.values = items.map { item ->
            item.mapToModel()
        }
        return filter
    }

    //Builds the message for the filter
    val formattedName: String get() {
        // With displayName "Type" and values "A" and "B", this gives "Type = \n• A\n• B\n"; the
        // Posted Date wording is applied only when there is a single value.
        if (displayValues.size > 1) {
            var builder = "\n";
            displayValues.forEach {
                builder += "• $it\n"
            }
            return "$displayName = $builder"
        } else {
            // Expects at least one item; for example, Posted Date with "SEVEN" gives "Posted Date
            // = Last 7 Days".
            val value = displayValues[0]

            return "$displayName = ${handlePostedDate(value)}"
        }
    }

    //Show the proper day for the Posted Date filter to show the user an apparent value
    private fun handlePostedDate(displayValue: String): String {
        if (displayName != "Posted Date") return displayValue

        when (displayValue) {
            "ONE" -> {
                return "Today"
            }
            "THREE" -> {
                return "Last 3 Days"
            }
            "SEVEN" -> {
                return "Last 7 Days"
            } else -> {
            return displayValue
        }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)
        // The count tells createFromParcel how many items to read back.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<JobSearchFilter> {

        override fun createFromParcel(parcel: Parcel): JobSearchFilter {
            return JobSearchFilter(
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<JobSearchFilterItem>().apply {
                    repeat(parcel.readInt()) {
                        add(JobSearchFilterItem.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<JobSearchFilter?> {
            return arrayOfNulls(size)
        }
    }
}
