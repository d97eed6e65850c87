/*
 * Request body for applying to a job; every field has a default, so ApplyJobRequest() needs no
 * arguments.
 */
package com.telrorix.app.jobDetails.data.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApplyJobRequest(
    val applicant: Applicant = Applicant(),
    val appliedJob: AppliedJob = AppliedJob(),
    val sourceId: String = "",
    val coverLetterText: String = ""
)
