/*
 * Holds a skill's name, years of experience and optional year last used, parcelled as a string
 * then ints, with a flag marking whether the optional year is present.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class CandidateSkill(var skillName : String = "", var yearsExperience: Int = 0, var yearLastUsed: Int? = null ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CandidateSkill> = object :
            Parcelable.Creator<CandidateSkill> {
            override fun createFromParcel(parcelIn: Parcel): CandidateSkill {
                return CandidateSkill(parcelIn)
            }

            override fun newArray(size: Int): Array<CandidateSkill?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads a flag int first: 0 means no year last used and nothing more is read, while any other
     * value means the next int is the year.
     */
    private constructor(parcelIn: Parcel) : this(parcelIn.readString()!!, parcelIn.readInt(), if(parcelIn.readInt() == 0) null else parcelIn.readInt())

    override fun describeContents(): Int {
        return 0
    }

    fun clone() : CandidateSkill {
        return CandidateSkill(skillName, yearsExperience, yearLastUsed)
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(skillName)
        parcelOut.writeInt(yearsExperience)
        // A null year writes only the single 0 below as the flag; a set year writes 1 here and
        // then the value, matching the constructor's reads.
        yearLastUsed?.let { parcelOut.writeInt(1) }
        parcelOut.writeInt(yearLastUsed ?: 0)
    }
}
