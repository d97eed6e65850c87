/*
 * Describes one filter dimension of a job search result set, with its key, label, selection state,
 * kind and selectable values, and moves it through an Android Parcel. writeToParcel writes the
 * scalar fields, then a count, then each JobSearchFacetResult. createFromParcel mirrors that order
 * and reads the count first to know how many results to rebuild.
 */
package com.telrorix.app.jobSearch.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Representation of a JobSearchFacet, which is an object identifying the area a corresponding result set may be filtered upon
 *
 */
@Keep
data class JobSearchFacet(
    var name: String = "",
    var displayName: String = "",
    var selected : Boolean = false,
    var type : Type = Type.UNKNOWN,
    var results: List<JobSearchFacetResult> = emptyList()) : Parcelable {

    @Keep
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeInt(if(selected) 1 else 0)
        parcel.writeString(type.name)
        // The size prefix tells the reader where the list ends; an empty list writes 0 and no
        // result entries follow.
        parcel.writeInt(results.size)
        results.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<JobSearchFacet> {
        override fun createFromParcel(parcel: Parcel): JobSearchFacet {
            val name = parcel.readString()
            val displayName = parcel.readString()
            val selected = parcel.readInt() != 0
            // The type is stored by name, so valueOf throws IllegalArgumentException if the stored
            // name matches no constant, for example after a rename.
            val type = Type.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val results = ArrayList<JobSearchFacetResult>(size)
            (0 until size).forEach { _ ->
                results.add(JobSearchFacetResult.createFromParcel(parcel))
            }
            return JobSearchFacet(
                name!!,
                displayName!!,
                selected,
                type,
                results)
        }

        override fun newArray(size: Int): Array<JobSearchFacet?> {
            return arrayOfNulls(size)
        }
    }
}
