/*
 * Retrofit description of the person endpoints that PersonRepository calls, each sending the token
 * in an Authorization header. The repository runs Call-returning methods with execute(); suspend
 * methods return the parsed body directly and, per Retrofit, throw on a non-2xx status or a
 * network failure.
 */
package com.telrorix.app.person

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IPersonRestService {
    @GET("people/id")
    @Headers("Accept: application/json")
    fun getPersonId(@Header("Authorization") authHeader: String, @Query("username") email: String): Call<GetPersonIdResponseDto?>
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("people")
    fun createPerson(@Header("Authorization") authHeader: String, @Body request: PersonRequestDto): Call<PersonResponseDto?>
    /**
     * Shares its path and verb with updatePersonSubscription; only the fields set in the request
     * body differ, since the default Gson converter leaves null fields out of the JSON.
     */
    @PUT("people/{personId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun updateThirdPartyStatus(@Header("Authorization") authHeader: String, @Path("personId") personId: Int, @Body request: PersonRequestDto): Call<PersonResponseDto?>
    @GET("people/{personId}")
    @Headers("Accept: application/json")
    suspend fun getSubscriptions(@Header("Authorization") authHeader: String, @Path("personId") personId: Int, @Query("fields") field: String): SubscriptionResponseDto
    @PUT("people/{personId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun updatePersonSubscription(@Header("Authorization") authHeader: String, @Path("personId") personId: Int, @Body request: PersonRequestDto): PersonResponseDto?
}
