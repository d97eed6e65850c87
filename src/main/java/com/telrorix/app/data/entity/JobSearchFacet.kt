/*
 * Holds one search facet with its selectable results, and writes it to and reads it back from an
 * Android Parcel by hand. The Creator must read fields in exactly the order writeToParcel writes
 * them: name, display name, selected flag, type name, result count, then each nested result.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class JobSearchFacet(
    var name: String = "",
    var displayName: String = "",
    var selected: Boolean = false,
    var type: Type = Type.UNKNOWN,
    var results: List<JobSearchFacetResult> = listOf()
) : Parcelable {

    enum class Type {
        UNKNOWN, MULTIPLE_CHOICE, SINGLE_CHOICE, TRUE_FALSE, COMPANY
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeInt(if (selected) 1 else 0)
        // The type is stored as its enum name, and Type.valueOf throws if the name read back
        // matches no constant.
        parcel.writeString(type.name)

        // The count goes before the results so that createFromParcel knows how many nested results
        // to read back.
        parcel.writeInt(results.size)
        results.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<JobSearchFacet> {
        override fun createFromParcel(parcel: Parcel): JobSearchFacet {
            val name = parcel.readString()!!
            val displayName = parcel.readString()!!
            val selected = parcel.readInt() != 0
            val type = Type.valueOf(parcel.readString()!!)

            val resultSize = parcel.readInt()
            val results = mutableListOf<JobSearchFacetResult>()
            for (i in 0 until resultSize) {
                results.add(JobSearchFacetResult.CREATOR.createFromParcel(parcel))
            }
            return JobSearchFacet(name, displayName, selected, type, results)
        }

        override fun newArray(size: Int): Array<JobSearchFacet?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobSearchFacet> = Creator()
    }
}
