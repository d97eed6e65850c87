/*
 * Bundles three string ids, each empty unless passed in.
 */
package com.telrorix.app.jobDetails.data.remote.request

class JobApplicationParams(
    val jobId: String = "",
    val profileResumeId: String = "",
    val coverLetterId: String = "",
)
