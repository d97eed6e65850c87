/*
 * Describes one search facet with its type, selection state and result list, and carries it
 * through an Android Parcel. Results are stored inline by calling JobSearchFacetResult's own write
 * and create methods, not as separate Parcelables.
 */
package com.melraro.search

import android.os.Parcel
import android.os.Parcelable

data class JobSearchFacet (
    var name: String = "",
    var displayName: String = "",
    var selected: Boolean = false,
    var type: Type = Type.UNKNOWN,
    var results: List<JobSearchFacetResult> = emptyList()
) : Parcelable {

    enum class Type {
        UNKNOWN,
        MULTIPLE_CHOICE,
        SINGLE_CHOICE,
        TRUE_FALSE,
        COMPANY
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is name, displayName, selected as 1 or 0, type name, result count, then each
     * result. A facet with two results writes these five fields followed by two result blocks.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(type.name)
        parcel.writeInt(results.size)

        results.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<JobSearchFacet> {
        override fun createFromParcel(source: Parcel): JobSearchFacet {
            val name = source.readString()
            val displayName = source.readString()
            val selected = source.readInt() != 0
            // valueOf throws IllegalArgumentException for any name that is not in Type.
            val type = Type.valueOf(source.readString()!!)

            val size = source.readInt()
            val results = ArrayList<JobSearchFacetResult>(size)

            repeat(size) {
                val result = JobSearchFacetResult.createFromParcel(source)
                results.add(result)
            }
            return JobSearchFacet(name!!, displayName!!, selected, type, results)
        }

        override fun newArray(size: Int): Array<JobSearchFacet?> {
            return arrayOfNulls(size)
        }

    }
}
