/*
 * Holds a candidate's desired job settings and carries them across Android Parcel boundaries.
 * writeToParcel writes each field in declaration order, and the private Parcel constructor must
 * read them back in exactly that order, because a Parcel has no field tags. Each field except the
 * title and the two booleans is preceded by an int flag, 0 for null and 1 for present. Lists
 * follow that flag with a count and then each element. CREATOR is the hook Android uses to rebuild
 * instances from a parcel.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class IdealJobState(
    var desiredJobTitle: String? = null,
    var desiredCompensation: Compensation? = null,
    var employmentTypes: ArrayList<Candidate.EmploymentTypes>? = null,
    var desiredRemotePreferences: ArrayList<Candidate.RemotePreferences>? = null,
    var willingToRelocate: Boolean = false,
    var desiredLocations: ArrayList<CandidateLocation>? = null,
    var desiredTravel: Int? = null,
    var profileVisible: Boolean = false
) : Parcelable {
    /**
     * Each read mirrors the matching write in writeToParcel, and a flag of 0 yields null without
     * reading any payload. A field added to one side must be added at the same position on the
     * other.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Compensation.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            if (it == 0) null else {
                // For example, flag 1, count 2 and two name strings give a two-element list. Flag
                // 1 with count 0 gives an empty list, which stays distinct from null.
                arrayListOf<Candidate.EmploymentTypes>().apply {
                    repeat(parcel.readInt()) {
                        // Constants are rebuilt by name, so valueOf throws
                        // IllegalArgumentException for a name that matches no constant, and the !!
                        // throws if the string read is null.
                        add(Candidate.EmploymentTypes.valueOf(parcel.readString()!!))
                    }
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) null else {
                arrayListOf<Candidate.RemotePreferences>().apply {
                    repeat(parcel.readInt()) {
                        add(Candidate.RemotePreferences.valueOf(parcel.readString()!!))
                    }
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readInt().let {
            if (it == 0) null else {
                arrayListOf<CandidateLocation>().apply {
                    repeat(parcel.readInt()) {
                        add(CandidateLocation.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt() != 0
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desiredJobTitle)
        // The presence flag is written before the payload so the reader knows whether to call
        // Compensation.CREATOR at all.
        parcel.writeInt(if (desiredCompensation == null) 0 else 1)
        desiredCompensation?.writeToParcel(parcel, flags)
        parcel.writeInt(if (employmentTypes == null) 0 else 1)
        employmentTypes?.let {
            parcel.writeInt(it.size)
            // Names are written instead of ordinals, so reordering the enum constants does not
            // change decoding, but renaming one does.
            it.forEach { employmentType -> parcel.writeString(employmentType.name) }
        }
        parcel.writeInt(if (desiredRemotePreferences == null) 0 else 1)
        desiredRemotePreferences?.let {
            parcel.writeInt(it.size)
            it.forEach { remotePreference -> parcel.writeString(remotePreference.name) }
        }
        // Booleans travel as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (willingToRelocate) 1 else 0)
        parcel.writeInt(if (desiredLocations == null) 0 else 1)
        desiredLocations?.let {
            parcel.writeInt(it.size)
            it.forEach { desiredLocation -> desiredLocation.writeToParcel(parcel, flags) }
        }
        // The flag plus int keeps a null travel value distinct from 0.
        parcel.writeInt(if (desiredTravel == null) 0 else 1)
        desiredTravel?.let { parcel.writeInt(it) }
        parcel.writeInt(if (profileVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdealJobState> {
            override fun createFromParcel(parcel: Parcel): IdealJobState {
                return IdealJobState(parcel)
            }

            override fun newArray(size: Int): Array<IdealJobState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
