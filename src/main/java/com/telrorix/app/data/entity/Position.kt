/*
 * Moshi-serializable job position whose fields all default to null, so absent JSON keys are
 * allowed.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Position(
    val id: String? = null,
    val type: String? = null,
    val formattedLocation: String? = null,
    val title: String? = null,
    val location: MyJobsLocation? = null
)
