package com.telrorix.app.auth.data.remote

import com.telrorix.app.auth.data.AuthenticationDataSource
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse
import com.telrorix.app.auth.models.Registration
import com.telrorix.app.auth.models.RegistrationApiErrorResponse
import com.telrorix.app.data.networkRequests.RegistrationApiRequest
import com.telrorix.app.data.networkRequests.SubscriptionsRequest
import com.telrorix.app.helpers.Result
import com.squareup.moshi.Moshi
import retrofit2.HttpException

/**
 * Calls the auth facade and the registration API; any failure becomes a Result.Error, a
 * registration error body a Result.Error with its RegistrationApiErrorResponse (one that is no
 * such JSON, such as a gateway's page, with the HttpException).
 */
class AuthenticationRemoteDataSource(
    private val authenticationApi: AuthenticationApi,
    private val registrationApi: RegistrationApi
) : AuthenticationDataSource {

    override suspend fun refreshAuthTokens(refreshToken: String): Result<AuthenticationRegistrationResponse> = try {
        Result.Success(authenticationApi.refreshToken(API_VERSION, CLIENT_AUTHORIZATION, "refresh_token", refreshToken))
    } catch (e: Exception) {
        Result.Error(e)
    }

    override suspend fun registerUser(registration: Registration): Result<AuthenticationRegistrationResponse> = try {
        val request = RegistrationApiRequest(registration.firstName, registration.lastName, registration.email,
            registration.password, SubscriptionsRequest(registration.communicationsEnabled), registration.isThirdParty)
        Result.Success(registrationApi.register(API_VERSION, mapOf("Authorization" to CLIENT_AUTHORIZATION), request))
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()?.string()
        Result.Error(errorBody?.let { runCatching { Moshi.Builder().build().adapter(RegistrationApiErrorResponse::class.java).fromJson(it) }.getOrNull() } ?: e)
    } catch (e: Exception) {
        Result.Error(e)
    }

    override suspend fun getAuthTokens(userName: String, password: String): Result<AuthenticationRegistrationResponse> = try {
        Result.Success(authenticationApi.login(API_VERSION, CLIENT_AUTHORIZATION, "password", userName, password))
    } catch (e: Exception) {
        Result.Error(e)
    }

    private companion object {
        const val API_VERSION = "v1"
        const val CLIENT_AUTHORIZATION = "Basic Q0xJRU5UX0lEOkNMSUVOVF9TRUNSRVQ="
    }
}
