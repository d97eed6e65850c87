/*
 * Four optional location strings, each null by default, converted to and from JSON by Moshi.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyJobsLocation(
    val country: String? = null,
    val city: String? = null,
    val region: String? = null,
    val postalCode: String? = null,
)
