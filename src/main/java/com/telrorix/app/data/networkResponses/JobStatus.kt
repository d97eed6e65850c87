/*
 * Holds four mutable, nullable flags for a job, each null unless given.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass as JsonClass

@JsonClass(generateAdapter = true)
data class JobStatus(
    var applied: Boolean? = null,
    var saved: Boolean? = null,
    var viewed: Boolean? = null,
    var disinterested: Boolean? = null,
)
