/*
 * Retrofit endpoints for saving, unsaving, applying to and recording views of jobs. Every call
 * takes its headers as a map per request, so nothing here adds them. The save and delete calls
 * address a user's savedJobs collection by user id, while apply and impressions address jobs.
 */
package com.telrorix.app.jobDetails.data.remote

import com.telrorix.app.jobDetails.data.remote.request.ApplyJobRequest
import com.telrorix.app.data.networkRequests.SaveJobRequest
import com.telrorix.app.data.networkRequests.ViewedJobRequest
import com.telrorix.app.data.networkResponses.AppliedJobResponse
import com.telrorix.app.jobDetails.data.remote.response.DeleteSavedJobResponse
import com.telrorix.app.jobDetails.data.remote.response.SavedViewedJobResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface JobsApiRetrofitService {

    @DELETE("people/{userId}/savedJobs/{jobId}")
    suspend fun deleteSavedJob(
        @HeaderMap headers: Map<String, String>,
        @Path("userId") userId: String,
        @Path("jobId") jobId: String,
    ): Response<DeleteSavedJobResponse>

    @POST("people/{userId}/savedJobs")
    suspend fun saveJob(
        @HeaderMap headers: Map<String, String>,
        @Path("userId") userId: String,
        @Body body: SaveJobRequest
    ): Response<SavedViewedJobResponse>

    /**
     * Besides the JSON body, each entry of params is sent as a query parameter.
     */
    @POST("jobs/{jobId}/applications")
    suspend fun applyJob(
        @HeaderMap headers: Map<String, String>,
        @Path("jobId") jobId: String,
        @QueryMap params: Map<String, String>,
        @Body body: ApplyJobRequest
    ): Response<AppliedJobResponse>

    /**
     * Takes a ViewedJobRequest body rather than a job id in the path.
     */
    @POST("jobs/impressions")
    suspend fun submitViewedJob(
        @HeaderMap headers: Map<String, String>,
        @Body body: ViewedJobRequest
    ): Response<SavedViewedJobResponse>
}
