package com.telrorix.app.profile

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Retrofit REST service interface for profile related endpoints. */
interface IProfileRestService {
    /**
     * Creates a new profile.
     *
     * @param authHeader The authorization header (Bearer token) for the user.
     * @param requestDto The DTO containing the profile creation details.
     * @return A [Call] object representing the API request, returning a [ProfileResponseDto] of the created profile.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("profiles")
    fun createProfile(
        @Header("Authorization") authHeader: String,
        @Body requestDto: ProfileRequestDto
    ): Call<ProfileResponseDto>

    /**
     * Changes a profile; fields left null are kept as they are.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("profiles/{profileId}")
    fun updateProfile(
        @Header("Authorization") authHeader: String,
        @Path("profileId") profileId: String,
        @Body requestDto: ProfileRequestDto
    ): Call<ProfileResponseDto>
}
