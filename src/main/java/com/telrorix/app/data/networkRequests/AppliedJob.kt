/*
 * Holds one job's company id, title, id and location, each defaulting to an empty string.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppliedJob (
    val companyId: String = "",
    val jobTitle: String = "",
    val jobId: String = "",
    val location: String = ""
)
