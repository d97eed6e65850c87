/*
 * Wraps an optional list of JobApplied entries, which defaults to null.
 */
package com.telrorix.app.data.networkResponses

data class AppliedJobsData (
    val appliedJobsList: List<JobApplied>? = null,
)
