/*
 * Declares the Retrofit GET endpoints for job search, similar jobs and suggestions. Each one
 * returns an unexecuted Call whose headers and query string come entirely from maps built by the
 * caller.
 */
package com.telrorix.app.jobSearch.network

import com.telrorix.app.jobSearch.network.networkData.DtoJobSearchResponse
import com.telrorix.app.jobSearch.network.networkData.DtoSuggestResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface IJobSearchRestService {

    /**
     * Facet-only requests also use this path, with a page size of zero.
     */
    @GET("jobs/search")
    fun search(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Call<DtoJobSearchResponse>

    @GET("jobs/similar")
    fun fetchSimilarJobs(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Call<DtoJobSearchResponse>

    @GET("suggest")
    fun suggest(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Call<DtoSuggestResponse>
}
