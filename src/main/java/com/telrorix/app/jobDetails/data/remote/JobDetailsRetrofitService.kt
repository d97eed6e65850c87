/*
 * Retrofit endpoint that fetches one job's details with a GET whose path joins the version and job
 * id; callers supply every header on each call.
 */
package com.telrorix.app.jobDetails.data.remote

import com.telrorix.app.jobDetails.data.models.JobDetailsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface JobDetailsRetrofitService {

    @GET("{version}/djv/{jobId}")
    suspend fun getJobDetails(
        @Path("version") version: String,
        @Path("jobId") jobId: String,
        @HeaderMap headers: Map<String, String>
    ): Response<JobDetailsResponse>

}
