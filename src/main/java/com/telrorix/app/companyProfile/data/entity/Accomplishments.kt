/*
 * Parcelable Moshi JSON model of one accomplishment, where every field is nullable and defaults to
 * null when absent.
 */
package com.telrorix.app.companyProfile.data.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Accomplishments(
    val iconUrl: String? = null,
    val name: String? = null,
    val year: String? = null
) : Parcelable
