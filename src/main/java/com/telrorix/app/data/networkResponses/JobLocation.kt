/*
 * Holds a job's place as five optional text parts, each null unless the JSON supplies it.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobLocation(
    val city: String? = null,
    val country: String? = null,
    val displayName: String? = null,
    val region: String? = null,
    val state: String? = null
)
