/*
 * Describes a candidate's location as nine nullable fields, including an optional nested
 * Coordinates, and moves them through an Android Parcel. writeToParcel writes the eight strings in
 * declaration order and then a presence marker for coordinates. Creator reads them back in exactly
 * that order, so adding or reordering a field needs both sides changed. getLocationDisplayName
 * builds a label only when both municipality and region are set.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class CandidateLocation(
	var municipality:String? = null,
	var region:String? = null,
	var countryCode:String? = null,
	var country:String? = null,
	var postalCode:String? = null,
	var localizedMunicipality:String? = null ,
	var localizedRegion:String? = null ,
	var localizedCountry:String? = null ,
	var coordinates: Coordinates? = null ,
):Parcelable{

	override  fun describeContents(): Int {
		return 0
	}

	/**
	 * Compares all nine fields, with coordinates compared through their own equals.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CandidateLocation) return false

		if (municipality != other.municipality) return false
		if (region != other.region) return false
		if (countryCode != other.countryCode) return false
		if (country != other.country) return false
		if (postalCode != other.postalCode) return false
		if (localizedMunicipality != other.localizedMunicipality) return false
		if (localizedRegion != other.localizedRegion) return false
		if (localizedCountry != other.localizedCountry) return false
		if (coordinates != other.coordinates) return false

		return true
	}

	fun getLocationDisplayName():String? {
		// With municipality "A" and region " B " the result is "A, B": only region is trimmed. A
		// missing part gives null rather than a partial label.
		if(municipality != null&& region != null) return "$municipality, " + region?.trim()
		return null
	}


	override fun hashCode(): Int {
		var result = municipality?.hashCode() ?: 0
		result = 31 * result + (region?.hashCode() ?: 0)
		result = 31 * result + (countryCode?.hashCode() ?: 0)
		result = 31 * result + (country?.hashCode() ?: 0)
		result = 31 * result + (postalCode?.hashCode() ?: 0)
		result = 31 * result + (localizedMunicipality?.hashCode() ?: 0)
		result = 31 * result + (localizedRegion?.hashCode() ?: 0)
		result = 31 * result + (localizedCountry?.hashCode() ?: 0)
		result = 31 * result + (coordinates?.hashCode() ?: 0)
		return result
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(municipality);
		out.writeString(region);
		out.writeString(countryCode);
		out.writeString(country);
		out.writeString(postalCode);
		out.writeString(localizedMunicipality);
		out.writeString(localizedRegion);
		out.writeString(localizedCountry);
		// Marker 0 means no coordinates. Marker 1 is followed by the coordinates' own parcel data,
		// which Creator decodes with Coordinates.CREATOR.
		if(coordinates == null ) out.writeInt(0)
		else{
			out.writeInt(1)
			coordinates!!.writeToParcel(out,flags)
		}
	}


	class Creator : Parcelable.Creator<CandidateLocation> {
		override fun createFromParcel(parcel: Parcel): CandidateLocation {
			// The coordinates marker is read only after all eight strings, matching the write
			// order.
			return CandidateLocation(
				municipality = parcel.readString(),
				region = parcel.readString(),
				countryCode = parcel.readString(),
				country = parcel.readString(),
				postalCode = parcel.readString(),
				localizedMunicipality = parcel.readString(),
				localizedRegion = parcel.readString(),
				localizedCountry = parcel.readString(),
				coordinates = if(parcel.readInt()==0) null else  Coordinates.CREATOR.createFromParcel(parcel),
			)
		}

		override fun newArray(size: Int): Array<CandidateLocation?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CandidateLocation> = Creator()
	}
}
