package com.telrorix.app.auth

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * OAuth grants of the token host. The client is named by the Basic header on every call.
 */
interface IAuthRestService {
    @FormUrlEncoded
    @Headers("Authorization: Basic Q0xJRU5UX0lEOkNMSUVOVF9TRUNSRVQ=")
    @POST("oauth/token")
    fun getClientToken(@Field("grant_type") grantType: String): Call<GetTokenResponseDto>

    @FormUrlEncoded
    @Headers("Authorization: Basic Q0xJRU5UX0lEOkNMSUVOVF9TRUNSRVQ=")
    @POST("oauth/token")
    fun getUserToken(@Field("grant_type") grantType: String, @Field("username") username: String,
                     @Field("password") password: String): Call<GetTokenResponseDto>

    @FormUrlEncoded
    @Headers("Authorization: Basic Q0xJRU5UX0lEOkNMSUVOVF9TRUNSRVQ=")
    @POST("oauth/token")
    fun getJwtToken(@Field("grant_type") grantType: String, @Field("username") username: String,
                    @Field("password") password: String): Call<JwtTokenResponseDto>

    @FormUrlEncoded
    @Headers("Authorization: Basic Q0xJRU5UX0lEOkNMSUVOVF9TRUNSRVQ=")
    @POST("oauth/token")
    fun refreshUserToken(@Field("grant_type") grantType: String,
                         @Field("refresh_token") refreshToken: String): Call<GetTokenResponseDto>
}
