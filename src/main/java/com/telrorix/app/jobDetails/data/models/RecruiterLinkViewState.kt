/*
 * Maps a Recruiter to a RecruiterLinkViewState, copying the title as it is and replacing a null
 * name with an empty string.
 */
package com.telrorix.app.jobDetails.data.models

import com.telrorix.app.elbeBex.data.models.Recruiter

fun mapRecruiterToRecruiterLinkViewState(recruiter: Recruiter): RecruiterLinkViewState {
    // Characters at or below a space are trimmed before the check, so an id or URL made only of
    // such characters becomes empty.
    return RecruiterLinkViewState(
        id = if (recruiter.id != null && recruiter.id!!.trim { it <= ' ' }.isNotEmpty()) recruiter.id.orEmpty() else "",
        recruiterName = recruiter.recruiterName.orEmpty(),
        recruiterTitle = recruiter.recruiterTitle,
        profileImageUrl = if (recruiter.profileImageUrl != null && recruiter.profileImageUrl!!.trim { it <= ' ' }.isNotEmpty()) recruiter.profileImageUrl.orEmpty() else ""
    )
}
