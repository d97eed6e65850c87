/*
 * Declares the job-details data operations. Each one is a suspend function that returns a Result
 * instead of throwing, so callers tell success from failure by checking the Result type.
 */
package com.telrorix.app.jobDetails.data

import com.telrorix.app.helpers.Result
import com.telrorix.app.jobDetails.data.models.JobDetailsResponse
import com.telrorix.app.jobDetails.data.remote.request.ApplyJobRequest
import com.telrorix.app.data.networkRequests.SaveJobRequest
import com.telrorix.app.data.networkResponses.AppliedJobResponse
import com.telrorix.app.jobDetails.data.remote.response.DeleteSavedJobResponse
import com.telrorix.app.jobDetails.data.remote.response.SavedViewedJobResponse

/**
 * Each method matches one network call, and callers can only reach the data layer through these
 * five operations.
 */
interface JobDetailsRepository {

    suspend fun getJobDetails(jobId: String): Result<JobDetailsResponse>

    suspend fun submitViewedJob(jobId: String): Result<SavedViewedJobResponse>

    suspend fun saveJob(saveJobRequest : SaveJobRequest): Result<SavedViewedJobResponse>

    suspend fun deleteSavedJob(jobId: String): Result<DeleteSavedJobResponse>

    suspend fun applyToExternalJob(applyJobRequest: ApplyJobRequest): Result<AppliedJobResponse>
}
