package com.telrorix.app.ui.candidateProfile.ui

import com.telrorix.app.data.entity.Candidate

/** One choice of the work authorization editor: its shown title and the authorization it stands for. */
data class AuthOption(val title: String, val option: Candidate.WorkAuthorizationTypes)
