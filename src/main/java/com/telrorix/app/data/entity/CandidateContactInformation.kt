/*
 * Carries a candidate's phone number, email and nullable notification flag, and moves them through
 * an Android Parcel. writeToParcel writes the two strings and then the flag, and Creator reads
 * them back in exactly that order, so both sides must change together.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class CandidateContactInformation(
	var phonenumber:String? = null,
	var email:String? = null,
	var userNotificationPreferences:Boolean? = null,
):Parcelable{

	override  fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CandidateContactInformation) return false

		if (phonenumber != other.phonenumber) return false
		if (email != other.email) return false
		if (userNotificationPreferences != other.userNotificationPreferences) return false

		return true
	}

	override fun hashCode(): Int {
		var result = phonenumber?.hashCode() ?: 0
		result = 31 * result + (email?.hashCode() ?: 0)
		result = 31 * result + (userNotificationPreferences?.hashCode() ?: 0)
		return result
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(phonenumber)
		out.writeString(email)
		// A 0/1 presence marker, followed by the value only when present
		val preferences = userNotificationPreferences
		if (preferences == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (preferences) 1 else 0)
		}
	}

	class Creator : Parcelable.Creator<CandidateContactInformation> {
		override fun createFromParcel(parcel: Parcel): CandidateContactInformation {
			// A marker of 0 means null and nothing more is read; any other marker reads one more
			// int, where nonzero is true, so the pair 1,0 gives false.
			return CandidateContactInformation(
				phonenumber = parcel.readString(),
				email = parcel.readString(),
				userNotificationPreferences = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() !=0 }
			)
		}

		override fun newArray(size: Int): Array<CandidateContactInformation?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CandidateContactInformation> = Creator()
	}
}
