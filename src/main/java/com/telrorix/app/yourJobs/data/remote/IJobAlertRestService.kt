package com.telrorix.app.yourJobs.data.remote

import com.telrorix.app.yourJobs.data.models.RecommendedJobsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

/** The your-jobs tab's recommended jobs: the intellisearch of the job alerts service, one page at a time. */
interface IJobAlertRestService {
    @GET("intellisearch")
    suspend fun getRecommendedJobs(
        @Header("Authorization") accessToken: String,
        @Header("x-api-key") apiKey: String,
        @QueryMap params: Map<String, String>
    ): Response<RecommendedJobsResponse>
}
