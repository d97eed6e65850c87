/*
 * Parcelable value holding an optional icon URL, name and year, each defaulting to null when
 * absent.
 */
package com.telrorix.app.data.networkResponses

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Accomplishments(
    val iconUrl: String? = null,
    val name: String? = null,
    val year: String? = null
) : Parcelable
