/*
 * Retrofit endpoints for the job API. Both take caller-built header and query maps and return a
 * Call that the caller must execute or enqueue.
 */
package com.melraro.search.data

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

internal interface IJobSearchRestService {
    @GET("jobs/search")
    fun search(@HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>): Call<DtoJobSearchResponse>

    @GET("suggest")
    fun suggest(@HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>): Call<DtoSuggestResponse>
}
