/*
 * Three identifiers for a job application, each defaulting to an empty string.
 */
package com.telrorix.app.data.networkRequests

class JobApplicationParams(
    val jobId: String = "",
    val profileResumeId: String = "",
    val coverLetterId: String = ""
)
