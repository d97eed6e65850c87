package com.telrorix.app.business.auth

import com.telrorix.app.auth.business.AuthenticationFailedException
import com.telrorix.app.auth.business.EmailAlreadyRegisteredException
import com.telrorix.app.auth.business.GenericException
import com.telrorix.app.models.auth.Registration
import java.io.IOException

/**
 * Contract for token acquisition and account setup. Callers here invoke these methods from
 * AsyncTask.doInBackground, because they may block on network I/O.
 */
interface IAuthManager {
    /**
     * Gets a client token.
     *
     * @throws GenericException If an unexpected error occurs.
     * @throws IOException If an IO error occurs.
     */
    @Throws(GenericException::class, IOException::class)
    fun getClientToken()

    /**
     * Gets a user token.
     *
     * @throws AuthenticationFailedException If no valid user token is returned for the email and password.
     * @throws IOException If an IO error occurs.
     */
    @Throws(AuthenticationFailedException::class, IOException::class)
    fun getUserToken(email: String, password: String)

    /**
     * Gets user's authentication state.
     *
     * @return The user's login state.
     */
    val isUserAuthenticated: Boolean

    /**
     * Refresh a user's token.
     *
     * @throws AuthenticationFailedException If auth tokens are no longer valid.
     * @throws IOException If an IO error occurs.
     */
    @Throws(AuthenticationFailedException::class, IOException::class)
    fun refreshUserToken()


    /**
     * Registers a new user, creating new person and profile records for them.
     *
     * @param registration A user's registration information.
     * @return The new profile ID.
     *
     * @throws AuthenticationFailedException If auth tokens are no longer valid.
     * @throws EmailAlreadyRegisteredException If email address is already in use.
     * @throws GenericException If an unexpected error occurs.
     * @throws IOException If an IO error occurs.
     */
    @Throws(AuthenticationFailedException::class, EmailAlreadyRegisteredException::class,
            GenericException::class, IOException::class)
    /**
     * RegisterAsyncTask passes the returned ID to handleRegisterSuccess and treats a blank value
     * as failure. Implementations should therefore return a non-blank ID or throw.
     */
    fun register(registration: Registration): String

    /**
     * Updates user's third-party status.
     *
     * @param thirdParty The new third-party status.
     * @return The person ID.
     *
     * @throws GenericException If an unexpected error occurs.
     */
    @Throws(GenericException::class)
    fun updateThirdPartyStatus(thirdParty: Boolean): Int
}
