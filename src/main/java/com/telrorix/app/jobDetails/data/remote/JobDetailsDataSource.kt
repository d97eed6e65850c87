/*
 * Declares the job-details calls: fetching one job, saving, unsaving, recording a view and
 * applying. Each method suspends and returns a retrofit Response, so callers check the status code
 * and body themselves. Unlike the Retrofit services in this package, no method takes a user id,
 * headers or API version.
 */
package com.telrorix.app.jobDetails.data.remote

import com.telrorix.app.jobDetails.data.models.JobDetailsResponse
import com.telrorix.app.jobDetails.data.remote.request.ApplyJobRequest
import com.telrorix.app.data.networkRequests.SaveJobRequest
import com.telrorix.app.data.networkResponses.AppliedJobResponse
import com.telrorix.app.jobDetails.data.remote.response.DeleteSavedJobResponse
import com.telrorix.app.jobDetails.data.remote.response.SavedViewedJobResponse
import retrofit2.Response

interface JobDetailsDataSource {
    suspend fun getJobDetails(jobId: String): Response<JobDetailsResponse>
    suspend fun deleteSavedJob(jobId: String): Response<DeleteSavedJobResponse>
    suspend fun saveJob(saveJobRequest: SaveJobRequest): Response<SavedViewedJobResponse>
    suspend fun submitViewedJob(jobId: String): Response<SavedViewedJobResponse>
    suspend fun applyJob(applyJobRequest: ApplyJobRequest): Response<AppliedJobResponse>
}
