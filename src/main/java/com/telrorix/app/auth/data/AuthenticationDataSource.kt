package com.telrorix.app.auth.data

import com.telrorix.app.auth.models.AuthenticationRegistrationResponse
import com.telrorix.app.auth.models.Registration
import com.telrorix.app.helpers.Result

/**
 * Interface containing methods to access Authentication & Registration data.
 */
interface AuthenticationDataSource {

    /**
     * Method to refresh the access tokens using the refresh token
     *
     * @param refreshToken the refresh token as a string
     * @return result containing the authentication response or information on the error that occurred.
     */
    suspend fun refreshAuthTokens(refreshToken: String): Result<AuthenticationRegistrationResponse>

    /**
     * Method to register the user
     *
     * @param registration model containing information on the user to register
     * @return result containing the authentication response or information on the error that occurred.
     */
    suspend fun registerUser(registration: Registration): Result<AuthenticationRegistrationResponse>

    /**
     * Method to retrieve to authentication tokens
     *
     *
     * @param userName
     * @param password
     * @return result containing the authentication response or information on the error that occurred.
     */
    suspend fun getAuthTokens(
        userName: String,
        password: String
    ): Result<AuthenticationRegistrationResponse>
}
