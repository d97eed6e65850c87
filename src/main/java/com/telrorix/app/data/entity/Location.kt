/*
 * Parcelable named coordinate pair; by default it has an empty name at latitude and longitude
 * zero.
 */
package com.telrorix.app.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(var name:String = "",var latitude:Double = 0.0,var longitude:Double = 0.0):Parcelable {

}
