package com.telrorix.app.candidateProfile.ui

/** A tap on a row of the work experience list, by its position. */
interface OnWorkItemClickListener {
    fun onWorkItemClick(position: Int)
}
