package com.telrorix.app.auth.data

import com.telrorix.app.auth.data.local.AuthLocalDataSource
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse
import com.telrorix.app.auth.models.Registration
import com.telrorix.app.helpers.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Default implementation of [AuthenticationRepository]. Single entry point for managing authentication.
 *
 * @property authRemoteDataSource
 * @property authLocalDataSource
 */
class DefaultAuthenticationRepository(
    private val authRemoteDataSource: AuthenticationDataSource,
    private val authLocalDataSource: AuthLocalDataSource
) : AuthenticationRepository {

    /**
     * Method to retrieve to authentication tokens
     *
     * @param userName
     * @param password
     * @return result containing the authentication response or information on the error that occurred.
     */
    override suspend fun getAuthTokens(
        userName: String,
        password: String
    ): Result<AuthenticationRegistrationResponse> = withContext(Dispatchers.IO) {
        val tokenResponse = authRemoteDataSource.getAuthTokens(userName, password)

        if (tokenResponse is Result.Success) {
            // Only responses whose userType is "techpro" are persisted. Other logins are returned
            // to the caller but leave stored tokens untouched.
            if (tokenResponse.data.userType == "techpro") {
                authLocalDataSource.storeAuthResponse(tokenResponse.data)
            }
        }

        return@withContext tokenResponse
    }

    /**
     * Method to refresh the Auth / Access tokens.
     */
    override suspend fun refreshTokens(): Result<AuthenticationRegistrationResponse> = withContext(Dispatchers.IO) {
        // With no stored refresh token, this returns an Error and makes no remote call.
        val refreshToken = authLocalDataSource.getRefreshToken()
            ?: return@withContext Result.Error("Error retrieving Refresh Token")

        val tokenResponse = authRemoteDataSource.refreshAuthTokens(refreshToken)

        // Storage happens only on success, so a failed refresh keeps the previously stored tokens.
        if (tokenResponse is Result.Success) {
            authLocalDataSource.storeAuthResponse(tokenResponse.data)
        }

        return@withContext tokenResponse
    }

    /**
     * Method to register a new user to DICE and to start a session.
     *
     * @param registration model containing information on the user to register
     * @return result containing the authentication response or information on the error that occurred.
     */
    override suspend fun registerUser(registration: Registration): Result<AuthenticationRegistrationResponse> = withContext(Dispatchers.IO) {
        val registrationResponse = authRemoteDataSource.registerUser(registration)
        when (registrationResponse) {
            is Result.Success -> {
                // Unlike login, registration stores the response whatever its userType.
                authLocalDataSource.storeAuthResponse(registrationResponse.data)
                return@withContext registrationResponse
            }
            is Result.Error -> return@withContext registrationResponse
            else -> return@withContext registrationResponse
        }
    }
}
