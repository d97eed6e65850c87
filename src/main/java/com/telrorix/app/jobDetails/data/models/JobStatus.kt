/*
 * Holds a job's applied, saved, viewed and disinterested flags; a missing flag decodes as null.
 */
package com.telrorix.app.jobDetails.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobStatus(
    val applied: Boolean? = null,
    val saved: Boolean? = null,
    val viewed: Boolean? = null,
    val disinterested: Boolean? = null
)
