package com.telrorix.app.jobDetails.data.models

/** What the job details screen shows of a job's recruiter (built by mapRecruiterToRecruiterLinkViewState). */
data class RecruiterLinkViewState(
    val id: String,
    val recruiterName: String,
    val recruiterTitle: String?,
    val profileImageUrl: String
)
