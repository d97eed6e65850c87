/*
 * Carries an optional name and URL that Moshi builds from JSON and that Android can pass through a
 * Parcel, written and read back in the same order: name, then url.
 */
package com.telrorix.app.companyProfile.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Technologies(
	val name: String? = null,
	val url: String? = null
) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeString(url)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Technologies> {
		/**
		 * Reads the two strings in the order writeToParcel wrote them; swapping the reads would
		 * put the url into name.
		 */
		override fun createFromParcel(parcel: Parcel): Technologies {
			return Technologies(
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Technologies?> {
			return arrayOfNulls(size)
		}
	}
}
