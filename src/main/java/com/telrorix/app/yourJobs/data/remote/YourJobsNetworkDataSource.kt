package com.telrorix.app.yourJobs.data.remote

import app.auth2.TokenStore
import app.jobdetails.remote.JobsApi
import com.telrorix.app.yourJobs.data.models.AppliedJobsResponse
import retrofit2.Response

/** The user's jobs on the jobs API, with the session's bearer token and user id. */
class YourJobsNetworkDataSource(private val jobsApi: JobsApi) : YourJobsDataSource {

    private fun headers(): Map<String, String> = mapOf("Authorization" to "Bearer ${TokenStore.userToken}")

    override suspend fun getAppliedJobs(): Response<AppliedJobsResponse> =
        jobsApi.getAppliedJobs(headers(), TokenStore.userId.toString(), emptyMap())

    override suspend fun deleteSavedJob(jobId: String): Response<Any> =
        jobsApi.deleteSavedJob(headers(), TokenStore.userId.toString(), jobId)
}
