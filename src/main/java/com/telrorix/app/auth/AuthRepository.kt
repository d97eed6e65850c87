/*
 * Fetches OAuth tokens from the auth REST service by running each Retrofit call synchronously on
 * the calling thread. All four request methods share one flow. A successful response returns its
 * parsed body. A failed one is parsed with Gson from its error body into the same DTO type. Null
 * comes back only when the error body is absent or blank. Callers must therefore check the DTO's
 * fields, not just that it is non-null, to tell a token from an error payload. The companion
 * factory builds the Retrofit service with a Gson converter.
 */
package com.telrorix.app.auth

import android.util.Log
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthRepository(private val _authRestService: IAuthRestService) : IAuthRepository {

    /** Requests a client token */
    override fun getClientToken(): GetTokenResponseDto? {
        // The literal is the OAuth 2.0 client credentials grant type, so no user data is passed.
        val call = _authRestService.getClientToken("client_credentials")
        // execute() blocks until the response arrives and throws IOException on network failure;
        // that exception is not caught here and reaches the caller.
        val response = call.execute()

        // an unsuccessful response may still carry a parsable body in its error body
        return if (response.isSuccessful) {
            response.body()
        } else if (response.errorBody() == null) {
            Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $response")
            null
        } else {
            // string() reads the whole error body; the !! holds because the branch above already
            // ruled out null.
            val errorBody = response.errorBody()!!.string()
            if (errorBody.isBlank()) {
                Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $response")
                null
            } else {
                // A body that is not JSON makes Gson throw, and the exception propagates; JSON
                // without token fields yields a DTO whose token fields are null.
                GsonBuilder().create().fromJson(errorBody, GetTokenResponseDto::class.java)
            }
        }
    }

    /** Requests a user token */
    override fun getUserToken(email: String, password: String): GetTokenResponseDto? {
        // Uses the OAuth 2.0 password grant with the email as username; the response handling
        // matches getClientToken.
        val call = _authRestService.getUserToken("password", email, password)
        val response = call.execute()

        return if (response.isSuccessful) {
            response.body()
        } else if (response.errorBody() == null) {
            Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $response")
            null
        } else {
            val errorBody = response.errorBody()!!.string()
            if (errorBody.isBlank()) {
                Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $response")
                null
            } else {
                GsonBuilder().create().fromJson(errorBody, GetTokenResponseDto::class.java)
            }
        }
    }

    /** Requests a JWT token */
    override fun getJwtToken(email: String, password: String): JwtTokenResponseDto? {
        // Same password grant as getUserToken but through the JWT call; a parsed error body
        // becomes a JwtTokenResponseDto.
        val call = _authRestService.getJwtToken("password", email, password)
        val response = call.execute()

        return if (response.isSuccessful) {
            response.body()
        } else if (response.errorBody() == null) {
            Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $response")
            null
        } else {
            val errorBody = response.errorBody()!!.string()
            if (errorBody.isBlank()) {
                Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $response")
                null
            } else {
                GsonBuilder().create().fromJson(errorBody, JwtTokenResponseDto::class.java)
            }
        }
    }

    /** Refreshes an existing user token */
    override fun refreshUserToken(refreshToken: String): GetTokenResponseDto? {
        // The refresh_token grant trades the stored refresh token for a new token set.
        val call = _authRestService.refreshUserToken("refresh_token", refreshToken)
        val response = call.execute()

        return if (response.isSuccessful) {
            response.body()
        } else if (response.errorBody() == null) {
            Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $response")
            null
        } else {
            val errorBody = response.errorBody()!!.string()
            if (errorBody.isBlank()) {
                Log.e("ResponseHelper", "An unexpected error occurred while getting API response: $response")
                null
            } else {
                GsonBuilder().create().fromJson(errorBody, GetTokenResponseDto::class.java)
            }
        }
    }

    companion object {
        /**
         * Builds a new Retrofit instance on every call, with Gson converting bodies.
         */
        fun create(): IAuthRepository = AuthRepository(Retrofit.Builder()
            .baseUrl("https://secure.jobsite.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(IAuthRestService::class.java))
    }
}
