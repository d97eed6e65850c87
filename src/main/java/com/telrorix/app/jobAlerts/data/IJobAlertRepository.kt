/*
 * Declares the suspend operations for job alerts and the IntelliSearch feed. Each one reports its
 * outcome through a Result wrapper, so callers must handle success and failure.
 */
package com.telrorix.app.jobAlerts.data

import com.telrorix.app.helpers.Result
import com.telrorix.app.jobAlerts.models.IntelliSearchStatus
import com.telrorix.app.jobAlerts.models.JobAlert
import com.telrorix.app.jobSearch.models.JobSearchResults

interface IJobAlertRepository {

    suspend fun getIntelliSearchJobs(): Result<JobSearchResults>

    suspend fun getIntelliSearchStatus(): Result<IntelliSearchStatus>

    suspend fun createJobAlert(jobAlert: JobAlert): Result<JobAlert>

    suspend fun deleteJobAlert(jobAlertId: String): Result<Unit?>

    /**
     * Takes no search type, unlike the REST call with the same name, which accepts an optional
     * searchType query.
     */
    suspend fun getAllJobAlerts(): Result<List<JobAlert>>

    suspend fun getJobAlert(jobAlertId: String): Result<JobAlert>

    suspend fun editJobAlert(jobAlert: JobAlert): Result<JobAlert>
}
