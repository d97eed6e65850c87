/*
 * Parcelable saved alert holding an id, a name, a frequency, a JobSearchRequest and a USER or
 * PROFILE type. writeToParcel writes the three strings, hands the request to its own
 * writeToParcel, then writes the type name. createFromParcel reads in exactly that order, so any
 * change must be made on both sides.
 */
package com.telrorix.app.yourJobs.data.models

import android.os.Parcel
import android.os.Parcelable
import app.jobsearch2.JobSearchRequest

data class JobAlert(var id: String = "", var name: String = "", var frequency: String = "", var searchRequest: JobSearchRequest = JobSearchRequest("", 1023), var type: Type = Type.USER) : Parcelable {

	enum class Type {
		USER, PROFILE
	}

	fun getDescription(): String {
		return searchRequest.formatTitle()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(name)
		out.writeString(frequency)
		searchRequest.writeToParcel(out, flags)
		out.writeString(type.name)
	}

	companion object CREATOR : Parcelable.Creator<JobAlert> {
		override fun createFromParcel(parcel: Parcel): JobAlert {
			return JobAlert(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				JobSearchRequest.CREATOR.createFromParcel(parcel),
				JobAlert.Type.valueOf(parcel.readString()!!)
			)
		}

		override fun newArray(size: Int): Array<JobAlert?> {
			return arrayOfNulls(size)
		}
	}
}
