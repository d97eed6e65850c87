/*
 * Optional place names and coordinates, all null by default, parsed by Moshi and passed as a
 * Parcelable; only longitude is read-only.
 */
package com.telrorix.app.data.networkResponses

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Location(
    var city: String? = null,
    var state: String? = null,
    var country: String? = null,
    var latitude: Double? = null,
    val longitude: Double? = null,
    var postalCode: String? = null,
    var region: String? = null,
    var displayName: String? = null,
) : Parcelable
