package com.telrorix.app.auth.data

import com.telrorix.app.auth.models.AuthenticationRegistrationResponse
import com.telrorix.app.auth.models.Registration
import com.telrorix.app.helpers.Result

/**
 * Interface to access authentication and registration data.
 */
interface AuthenticationRepository {

    /**
     * Method to retrieve to authentication tokens
     *
     * @param userName
     * @param password
     * @return result containing the authentication response or information on the error that occurred.
     */
    suspend fun getAuthTokens(
        userName: String,
        password: String
    ): Result<AuthenticationRegistrationResponse>

    /**
     * Method to register a new user to DICE and to start a session.
     * @param registration model containing information on the user to register
     * @return result containing the authentication response or information on the error that occurred.
     */
    suspend fun registerUser(registration: Registration): Result<AuthenticationRegistrationResponse>

    /**
     * Method to refresh auth / access tokens
     */
    suspend fun refreshTokens(): Result<AuthenticationRegistrationResponse>
}
