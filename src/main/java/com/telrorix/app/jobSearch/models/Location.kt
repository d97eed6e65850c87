/*
 * Stores a named place with its latitude and longitude, and parcels it as one string followed by
 * two doubles.
 */
package com.telrorix.app.jobSearch.models

import android.os.Parcel
import android.os.Parcelable

data class Location(
    var name: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeDouble(latitude)
        writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<Location> {

        /**
         * Both coordinates are doubles and are read in written order, latitude then longitude, so
         * swapping either side's order would silently exchange them.
         */
        override fun createFromParcel(parcel: Parcel): Location =
            Location(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
