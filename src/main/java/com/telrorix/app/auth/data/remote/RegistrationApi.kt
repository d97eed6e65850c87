package com.telrorix.app.auth.data.remote

import com.telrorix.app.auth.models.AuthenticationRegistrationResponse
import com.telrorix.app.data.networkRequests.RegistrationApiRequest
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Account registration; the request becomes the JSON body.
 */
interface RegistrationApi {
    @POST("{version}/registration")
    suspend fun register(
        @Path("version") version: String,
        @HeaderMap headers: Map<String, String>,
        @Body registrationApiRequest: RegistrationApiRequest
    ): AuthenticationRegistrationResponse
}
