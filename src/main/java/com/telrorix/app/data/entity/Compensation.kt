/*
 * Pay data holder with a salary, an hourly rate and a currency code, made Parcelable. The parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.telrorix.app.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Compensation(
    var salary: Int = 0,
    var hourlyRate: Float = 0f,
    var currencyCode: String = "USD"
): Parcelable {
    /**
     * Reads an int, then a float, then a string; the string is asserted non-null because
     * currencyCode is never null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(salary)
        dest.writeFloat(hourlyRate)
        dest.writeString(currencyCode)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Compensation> = object : Parcelable.Creator<Compensation> {
            override fun createFromParcel(parcel: Parcel) = Compensation(parcel)
            override fun newArray(size: Int): Array<Compensation?> = arrayOfNulls(size)
        }
    }

}
