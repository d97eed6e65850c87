/*
 * Holds a named search filter and its chosen items, and turns them into a display string, an
 * alert-criteria object or a Parcel. Display text is built from each item's display value, while
 * hasValue uses the item values and the alert mapping converts each item. The Parcel form holds
 * the name, the display name, the item count and then each item, and Creator reads them back in
 * that order.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.telrorix.app.data.networkResponses.DtoJobAlertCriteriaFilter

data class JobSearchFilter(
    var name: String = "",
    var displayName: String = "",
    var items: List<JobSearchFilterItem> = mutableListOf()
) : Parcelable {

    /**
     * The generated data-class copy would share the same items list. This one builds a new mutable
     * list that holds each item's own copy().
     */
    fun copy(): JobSearchFilter {
        return JobSearchFilter(
            name = this.name,
            displayName = this.displayName,
            items = this.items.map { it.copy() }.toMutableList()
        )
    }

    private fun handlePostedDate(input: String): String {
        // Posted Date filter values are shown as readable labels.
        return when {
            // Only the Posted Date filter is translated. For example, ONE becomes Today, while an
            // unlisted code such as TWO is returned unchanged.
            displayName != "Posted Date" -> input
            input == "SEVEN" -> "Last 7 Days"
            input == "ONE" -> "Today"
            input == "THREE" -> "Last 3 Days"
            else -> input
        }
    }

    fun hasValue(value: String): Boolean {
        // Matches item values, not display values, and ignores case, so "remote" matches an item
        // value of "Remote".
        return getValues().any { it.equals(value, ignoreCase = true) }
    }

    fun getDisplayValues(): List<String> {
        return items.map { it.displayValue }
    }

    fun getValues(): List<String> {
        return items.map { it.value }
    }

    fun getFormattedName(): String {
        val builder = StringBuilder()

        // Several values become a bulleted list that starts on a new line, so two items give "Type
        // = \n• A\n• B\n". A single value stays inline after the Posted Date mapping. At least one
        // item is required, because that branch reads index 0.
        if (getDisplayValues().size > 1) {
            builder.append("\n")
            getDisplayValues().forEach { item ->
                builder.append("• $item\n")
            }
        } else {
            builder.append(handlePostedDate(getDisplayValues()[0]))
        }

        return "$displayName = $builder"
    }

    fun mapToAlertCriteriaFilter(): DtoJobAlertCriteriaFilter {
        return DtoJobAlertCriteriaFilter().apply {
            this.displayName = this@JobSearchFilter.displayName
            this.key = this@JobSearchFilter.name
            this.values = this@JobSearchFilter.items.map { it.mapToModel() }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)

        // The item count is written first so that the reader knows how many items follow. Each
        // item is written by its own writeToParcel and read back through parcelableCreator, so
        // both must agree on the item's format.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<JobSearchFilter> {
        override fun createFromParcel(parcel: Parcel): JobSearchFilter {
            val name = parcel.readString()!!
            val displayName = parcel.readString()!!
            val itemSize = parcel.readInt()
            val items = mutableListOf<JobSearchFilterItem>()
            for (i in 0 until itemSize) {
                items.add(parcelableCreator<JobSearchFilterItem>().createFromParcel(parcel))
            }
            return JobSearchFilter(name, displayName, items)
        }

        override fun newArray(size: Int): Array<JobSearchFilter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobSearchFilter> = Creator()
    }
}
