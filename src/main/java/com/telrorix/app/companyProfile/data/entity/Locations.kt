/*
 * Parcelable Moshi model of one company location. Headquarters is a nullable Boolean, so null
 * stays distinct from false.
 */
package com.telrorix.app.companyProfile.data.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Locations (
    val city: String? = null,
    val country: String? = null,
    val state: String? = null,
    val displayName: String? = null,
    val headquarters: Boolean? = null
) : Parcelable
