/*
 * Name and URL pair, both nullable and null by default, mapped to JSON by Moshi and passed between
 * components as Parcelable.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Technologies constructor(
    val name: String? = null,
    val url: String? = null
) : Parcelable
