/*
 * Parcelable holder for a completion percentage and a list of weighted CompletionFactor entries.
 * writeToParcel stores the percent, then the factor count, then each factor's own data. The parcel
 * constructor reads the same sequence back, using the count to know how many factors to rebuild.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class Completion constructor(
    var completionPercent: Int = 0,
    var factors: ArrayList<CompletionFactor>
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { count ->
            // Factors are written as a count followed by each factor's own parcel data
            ArrayList<CompletionFactor>(count).also { list ->
                repeat(count) { list.add(CompletionFactor.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    /**
     * Layout for two factors: percent int, the int 2, then the first factor's data and then the
     * second's; the reader depends on exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(completionPercent)
            writeInt(factors.size)
            factors.forEach {
                it.writeToParcel(this, flags)
            }
        }

    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Completion> = object : Parcelable.Creator<Completion> {
            override fun createFromParcel(parcel: Parcel) = Completion(parcel)
            override fun newArray(size: Int): Array<Completion?> = arrayOfNulls(size)
        }
    }

}
