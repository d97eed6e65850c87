/*
 * Defines a location with every field nullable, decoded from JSON through a Moshi-generated
 * adapter and passable between Android components as a Parcelable. writeToParcel writes the fields
 * in a fixed order. Creator reads them back in that same order, so both sides must change
 * together.
 */
package com.telrorix.app.elbeBex.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    var city: String? = null,
    var state: String? = null,
    var country: String? = null,
    var latitude: Double? = null,
    val longitude: Double? = null,
    var postalCode: String? = null,
    var region: String? = null,
    var displayName: String? = null) : Parcelable {
    class Creator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // The reads follow the write order: three strings, latitude, longitude, then three
            // strings. A flag of 0 yields null without reading a double, while flag 1 followed by
            // 51.5 yields 51.5.
            return Location(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(i: Int): Array<Location?> {
            return arrayOfNulls(i)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(city)
        out.writeString(state)
        out.writeString(country)
        // Each nullable coordinate is preceded by a presence flag
        latitude
            ?.let {
                out.writeInt(1)
                out.writeDouble(it)
            } ?: run {
            out.writeInt(0)
        }
        longitude
            ?.let {
                out.writeInt(1)
                out.writeDouble(it)
            } ?: run {
            out.writeInt(0)
        }
        // These three strings fill the last three constructor positions in createFromParcel.
        out.writeString(postalCode)
        out.writeString(region)
        out.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }
}
