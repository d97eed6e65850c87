/*
 * Maps a network Recruiter to RecruiterLinkViewState, turning a null or blank id or image URL into
 * an empty string; a null name also becomes empty, and title passes through unchanged.
 */
package com.telrorix.app.data.entity

import com.telrorix.app.data.networkResponses.Recruiter

fun mapRecruiterToRecruiterLinkViewState(recruiter: Recruiter): RecruiterLinkViewState {
    return RecruiterLinkViewState(
        id = recruiter.id?.takeIf { it.trim { c -> c <= ' ' }.isNotEmpty() } ?: "",
        name = recruiter.recruiterName ?: "",
        title = recruiter.recruiterTitle,
        profileImageUrl = recruiter.profileImageUrl?.takeIf { it.trim { c -> c <= ' ' }.isNotEmpty() } ?: ""
    )
}
