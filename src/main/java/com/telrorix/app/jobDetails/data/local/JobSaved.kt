/*
 * Says whether a job is bookmarked by the user.
 */
package com.telrorix.app.jobDetails.data.local

enum class JobSaved {
    SAVED, UNSAVED
}
