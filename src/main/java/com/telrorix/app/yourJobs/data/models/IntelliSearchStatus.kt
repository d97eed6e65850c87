/*
 * Parcelable pair of status and frequency strings. writeToParcel writes status then frequency, and
 * createFromParcel must read them back in that same order.
 */
package com.telrorix.app.yourJobs.data.models

import android.os.Parcel
import android.os.Parcelable

data class IntelliSearchStatus(var status: String = "", var frequency: String = "") : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(status)
		out.writeString(frequency)
	}

	companion object CREATOR : Parcelable.Creator<IntelliSearchStatus> {
		override fun createFromParcel(parcel: Parcel): IntelliSearchStatus {
			// Reads follow the write order. The !! throws if the parcel holds a null string at
			// either position.
			return IntelliSearchStatus(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<IntelliSearchStatus?> {
			return arrayOfNulls(size)
		}
	}
}
