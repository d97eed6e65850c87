/*
 * Job data sent when applying; any field left out defaults to an empty string.
 */
package com.telrorix.app.jobDetails.data.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppliedJob(
    val companyId: String = "",
    val jobTitle: String = "",
    val jobId: String = "",
    val location: String = ""
)
