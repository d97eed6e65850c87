/*
 * Optional place fields plus a nullable headquarters flag, all defaulting to null, usable with
 * Moshi and as a Parcelable.
 */
package com.telrorix.app.data.networkResponses

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Locations(
    val city: String? = null,
    val country: String? = null,
    val state: String? = null,
    val displayName: String? = null,
    val headquarters: Boolean? = null,
) : Parcelable
