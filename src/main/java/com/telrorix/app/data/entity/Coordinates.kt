/*
 * Holds a mutable latitude/longitude pair, both defaulting to 0.0, and parcels it by hand.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Coordinates(var latitude: Double = 0.0, var longitude: Double = 0.0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coordinates> {
        override fun createFromParcel(parcel: Parcel): Coordinates {
            // Kotlin evaluates arguments left to right, so the reads match writeToParcel's order:
            // latitude first, then longitude.
            return Coordinates(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Coordinates?> {
            return arrayOfNulls(size)
        }
    }

}
