package com.telrorix.app.yourJobs.data.remote

import com.telrorix.app.yourJobs.data.models.AppliedJobsResponse
import retrofit2.Response

/** The signed-in user's applied jobs and saved-job removal, as DefaultYourJobsRepository calls them. */
interface YourJobsDataSource {
    suspend fun getAppliedJobs(): Response<AppliedJobsResponse>

    suspend fun deleteSavedJob(jobId: String): Response<Any>
}
