/*
 * Pairs a filter key with its list of accepted values and checks whether a value is in that list.
 * It carries both through a Parcel as a string followed by a string list.
 */
package com.melraro.search

import android.os.Parcel
import android.os.Parcelable

data class JobSearchFilter(
    var key: String = "",
    var values: MutableList<String> = mutableListOf()
) : Parcelable {

    /**
     * Wraps the single value in a new mutable list, so more values can be added later.
     */
    constructor(key: String, value: String) : this(key, mutableListOf(value))

    fun hasValue(value: String): Boolean {
        return values.contains(value)
    }

    fun copy(): JobSearchFilter {
        // Fills a new list with the current values, so adding to the copy leaves this filter
        // unchanged.
        return JobSearchFilter(key, mutableListOf<String>().also {
            it.addAll(values)
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeStringList(values)
    }

    companion object CREATOR : Parcelable.Creator<JobSearchFilter> {
        override fun createFromParcel(source: Parcel): JobSearchFilter {
            val key = source.readString()
            val values = source.createStringArrayList()

            return JobSearchFilter(key!!, values!!)
        }

        override fun newArray(size: Int): Array<JobSearchFilter?> {
            return arrayOfNulls(size)
        }

    }
}
