/*
 * Pairs an applicant with an applied job, plus a source id and cover letter text, each with a
 * default.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApplyJobRequest (
    val applicant: Applicant = Applicant(),
    val appliedJob: AppliedJob = AppliedJob(),
    val sourceId: String = "",
    val coverLetterText: String = ""
)
