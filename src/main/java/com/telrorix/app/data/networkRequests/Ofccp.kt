/*
 * Holds three nullable strings that default to null, mapped to JSON by Moshi.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ofccp(
    val ethnicity: String? = null,
    val gender: String? = null,
    val veteranStatus: String? = null
)
