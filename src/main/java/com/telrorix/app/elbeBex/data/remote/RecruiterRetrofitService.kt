/*
 * Declares the Retrofit endpoints for recruiter data. Each takes the API version as a path segment
 * and a header map supplied per call. getElbeBexResponse returns a Response so callers can check
 * the status code. The other two return bodies directly, so a non-2xx reply surfaces as an
 * HttpException, which the status-feed paging source catches.
 */
package com.telrorix.app.elbeBex.data.remote

import com.telrorix.app.elbeBex.data.models.JobSearchPostedResponse
import com.telrorix.app.elbeBex.data.models.ElbeBexResponse
import com.telrorix.app.elbeBex.data.models.RecruiterStatusFeedResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RecruiterRetrofitService {
    @GET("{version}/elbebex/{recruiterId}")
    suspend fun getElbeBexResponse(
        @Path("version") version: String,
        @Path("recruiterId") recruiterId: String,
        @Query("numJobs") numJobs: Int,
        @Query("numStatusFeed") numStatusFeed: Int,
        @HeaderMap headers: Map<String, String>
    ) : Response<ElbeBexResponse>

    /**
     * All search filters and paging values come through the params map.
     */
    @GET("{version}/dice/jobs/search")
    suspend fun getRecruiterJobsResponse(
        @Path("version") version: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ) : JobSearchPostedResponse

    /**
     * The params map carries the page number and item count, such as statusFeedPage and
     * numStatusFeed.
     */
    @GET("{version}/statusfeed/{recruiterId}")
    suspend fun getRecruiterStatusFeed(
        @Path("version") version: String,
        @Path("recruiterId") recruiterId: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ) : RecruiterStatusFeedResponse
}
