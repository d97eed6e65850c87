/*
 * One weighted item that can be marked complete, with an optional type drawn from a fixed enum,
 * made Parcelable. The nullable type is written as a presence flag followed by the enum name, and
 * the reader checks the flag before reading the name.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class CompletionFactor(
    var id: CompletionFactorTypes?,
    var weight: Int = 0,
    var isComplete: Boolean = false
): Parcelable {
    /**
     * A flag of 0 means no id and no string follows; any other flag means the enum name comes
     * next, and valueOf throws if that name is not a constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { CompletionFactorTypes.valueOf(parcel.readString()!!) },
        parcel.readInt(),
        parcel.readInt() != 0
    ) {

    }

    /**
     * Writes 0 for a null id, otherwise 1 followed by the constant's name, to match the reader's
     * flag check.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            id.let {
                if (it == null) { writeInt(0) }
                else {
                    writeInt(1)
                    writeString(it.name)
                }
            }
            writeInt(weight)
            writeInt(if (isComplete) 1 else 0)
        }
    }

    override fun describeContents() = 0

    /**
     * Constants travel by name, so renaming one stops parcels that carry the old name from being
     * read.
     */
    enum class CompletionFactorTypes {
        PHOTO,
        FIRST_NAME,
        LAST_NAME,
        CONTACT_LOCATION,
        RESUME,
        IDEAL_JOB_TITLE,
        SKILLS,
        YEARS_EXPERIENCE,
        WORK_AUTH,
        EMPLOYMENT_TYPE
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompletionFactor> = object : Parcelable.Creator<CompletionFactor> {
            override fun createFromParcel(parcel: Parcel) = CompletionFactor(parcel)
            override fun newArray(size: Int): Array<CompletionFactor?> = arrayOfNulls(size)
        }
    }

}
