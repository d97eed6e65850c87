/*
 * Describes the Retrofit HTTP endpoints behind job alerts: IntelliSearch results and status, plus
 * create, list, read, update and delete on saved-searches resources addressed by id. Every call
 * sends both an Authorization header and an x-api-key header, so both values must be in hand
 * before any request. Each is a suspend function and must be called from a coroutine.
 */
package com.telrorix.app.jobAlerts.data

import com.telrorix.app.jobSearch.network.networkData.DtoJobSearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IJobAlertRestService {

    @GET("intellisearch")
    suspend fun getIntelliSearchJobs(
        @Header("Authorization") accessToken: String,
        @Header("x-api-key") apiKey: String,
        @QueryMap params: Map<String, String>
    ): DtoJobSearchResponse

    @GET("intellisearch/status")
    suspend fun getIntelliSearchStatus(
        @Header("Authorization") accessToken: String,
        @Header("x-api-key") apiKey: String
    ): DtoIntelliSearchStatusResponse

    @POST("saved-searches")
    suspend fun createJobAlert(
        @Header("Authorization") accessToken: String,
        @Header("x-api-key") apiKey: String,
        @Body input: DtoJobAlertRequest
    ): DtoJobAlertResponse

    /**
     * When searchType is null, Retrofit leaves the searchType query parameter out of the URL.
     */
    @GET("saved-searches")
    suspend fun getAllJobAlerts(
        @Header("Authorization") accessToken: String,
        @Header("x-api-key") apiKey: String,
        @Query("searchType") searchType: String?
    ): List<DtoJobAlertResponse>

    /**
     * Returning Response<Unit> lets the caller read the HTTP status code, and Retrofit does not
     * throw on a non-2xx status for this return type.
     */
    @DELETE("saved-searches/{id}")
    suspend fun deleteJobAlert(
        @Header("Authorization") accessToken: String,
        @Header("x-api-key") apiKey: String,
        @Path("id") id: String
    ): Response<Unit>

    @GET("saved-searches/{id}")
    suspend fun getJobAlert(
        @Header("Authorization") accessToken: String,
        @Header("x-api-key") apiKey: String,
        @Path("id") id: String
    ): DtoJobAlertResponse

    /**
     * The path id selects the alert to replace, and the body uses the same request type as create.
     */
    @PUT("saved-searches/{id}")
    suspend fun updateJobAlert(
        @Header("Authorization") accessToken: String,
        @Header("x-api-key") apiKey: String,
        @Path("id") id: String,
        @Body input: DtoJobAlertRequest
    ): DtoJobAlertResponse
}
