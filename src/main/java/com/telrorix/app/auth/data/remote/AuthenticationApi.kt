package com.telrorix.app.auth.data.remote

import com.telrorix.app.auth.models.AuthenticationRegistrationResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * OAuth token endpoint of the auth facade; login and refresh differ only in their grant fields.
 */
interface AuthenticationApi {
    @FormUrlEncoded
    @POST("{version}/oauth/token")
    suspend fun login(
        @Path("version") version: String,
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): AuthenticationRegistrationResponse

    @FormUrlEncoded
    @POST("{version}/oauth/token")
    suspend fun refreshToken(
        @Path("version") version: String,
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): AuthenticationRegistrationResponse
}
