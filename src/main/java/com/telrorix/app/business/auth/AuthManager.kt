/*
 * Implements IAuthManager over the auth, person and profile repositories. It caches tokens and
 * user identity in AuthInfo, which is saved to and reloaded from shared preferences through the
 * given Context. register chains the steps: client token, person lookup, person creation, user
 * token, then profile creation, and finally stores the name and profile ID in the "UserFile"
 * preferences. isUserAuthenticated reloads AuthInfo before checking it, so refreshUserToken and
 * updateThirdPartyStatus work from the saved state. Failures are logged and raised as
 * GenericException, AuthenticationFailedException or EmailAlreadyRegisteredException.
 */
package com.telrorix.app.business.auth

import android.content.Context
import android.util.Log
import com.telrorix.app.auth.business.AuthenticationFailedException
import com.telrorix.app.auth.business.EmailAlreadyRegisteredException
import com.telrorix.app.auth.business.GenericException
import com.telrorix.app.business.helpers.AuthenticatedApiHelper
import com.telrorix.app.auth.GetTokenResponseDto
import com.telrorix.app.auth.IAuthRepository
import com.telrorix.app.person.IPersonRepository
import com.telrorix.app.person.PersonResponseDto
import com.telrorix.app.profile.IProfileRepository
import com.telrorix.app.jobs.util.DiceConstants
import com.telrorix.app.util.getDateInString
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.models.auth.Registration
import java.io.IOException

class AuthManager(
    private val _context: Context,
    private val _authRepository: IAuthRepository,
    private val _personRepository: IPersonRepository,
    private val _profileRepository: IProfileRepository
) : IAuthManager {
    companion object {
        private const val TAG = "AuthManager"
    }

    @Throws(GenericException::class, IOException::class)
    override fun getClientToken() {
        val tokenDto = _authRepository.getClientToken()
        // A null DTO, a null token and a blank token all fail here, because the safe-call chain
        // gives null or false and only true passes.
        if (tokenDto?.accessToken?.isNotBlank() != true) {
            Log.e(TAG, "An unexpected error occurred while getting client token")
            throw GenericException()
        } else {
            AuthInfo.clientToken = tokenDto.accessToken
            // Saving makes the client token available after AuthInfo is reloaded from preferences.
            AuthInfo.updateSharedPreferences(_context)
        }
    }

    @Throws(AuthenticationFailedException::class, IOException::class)
    override fun getUserToken(email: String, password: String) {

        val tokenDto = _authRepository.getUserToken(email, password)
        // The response must pass isLoginSuccessful, so a reply with an access token but no refresh
        // token or user ID is rejected.
        if (tokenDto == null || !isLoginSuccessful(tokenDto)) {
            Log.e(TAG, "An unexpected error occurred while getting user token for $email")
            throw AuthenticationFailedException()
        } else {
            AuthInfo.userToken = tokenDto.accessToken
            AuthInfo.refreshToken = tokenDto.refreshToken
            AuthInfo.username = tokenDto.username
            AuthInfo.userId = tokenDto.userId
            AuthInfo.userType = tokenDto.userType
            // The expiry is stored as the string from getDateInString and set to null when the
            // response has no expiresIn.
            AuthInfo.expiresIn = tokenDto.expiresIn?.let { getDateInString(it) }
            // Persisting is required because isUserAuthenticated reloads AuthInfo from preferences
            // before it checks anything.
            AuthInfo.updateSharedPreferences(_context)
        }
    }

    override val isUserAuthenticated: Boolean
        get() {
            // Reloading first means the check reflects what was last saved, not only the values
            // currently in memory.
            AuthInfo.updateFromSharedPreferences(_context)
            return !AuthInfo.userToken.isNullOrBlank()
                    && !AuthInfo.refreshToken.isNullOrBlank()
                    && AuthInfo.userId != null
        }

    @Throws(AuthenticationFailedException::class, IOException::class)
    override fun refreshUserToken() {
        // This fails early when the saved state lacks a token, refresh token or user ID.
        if (!isUserAuthenticated) {
            throw AuthenticationFailedException()
        }

        //User is authenticated, we can guarantee a non-null refresh token
        val refreshToken = AuthInfo.refreshToken!!
        val tokenDto = _authRepository.refreshUserToken(refreshToken)
        if (tokenDto == null || !isLoginSuccessful(tokenDto)) {
            Log.e(TAG, "An unexpected error occurred while refreshing user token")
            throw AuthenticationFailedException()
        } else {
            AuthInfo.userToken = tokenDto.accessToken
            // The stored refresh token is replaced by the one in the response. Later refreshes
            // send the new one.
            AuthInfo.refreshToken = tokenDto.refreshToken
            AuthInfo.username = tokenDto.username
            AuthInfo.userId = tokenDto.userId
            AuthInfo.userType = tokenDto.userType
            AuthInfo.expiresIn = tokenDto.expiresIn?.let { getDateInString(it) }
            AuthInfo.updateSharedPreferences(_context)
        }
    }

    /**
     * Any failing step aborts the chain with its exception, so a person can be created without a
     * profile if a later step fails.
     */
    @Throws(AuthenticationFailedException::class, EmailAlreadyRegisteredException::class, GenericException::class, IOException::class)
    override fun register(registration: Registration): String {
        //Must get client token first
        getClientToken()

        //Check if email is already registered with a person
        val personIdDto = _personRepository.getPersonId(AuthInfo.clientToken!!, registration.email)
        // A null DTO means the lookup itself failed. A DTO with a null id means the email is free,
        // and any id means it is taken.
        if (personIdDto == null) {
            Log.e(TAG, "An unexpected error occurred while getting person ID for " + registration.email)
            throw GenericException()

            //If person ID is available (ie not registered), then create new person/profile
        } else if (personIdDto.id == null) {
            //Create new person with email/password
            val personDto = _personRepository.createPerson(AuthInfo.clientToken!!, registration.email, registration.password,
                registration.firstName, registration.lastName, registration.communicationsOptIn)
            // A null DTO and a DTO without personId both end here, because the safe call gives
            // null in both cases.
            if (personDto?.personId == null) {
                Log.e(TAG, "An unexpected error occurred while creating person for " + registration.email)
                throw GenericException()
            } else {
                val personId = personDto.personId!!

                //Person is created/ready to create profile, get auth tokens
                getUserToken(registration.email, registration.password)
                // The JWT and candidate id the candidate client reads, as the other AuthManager copy's register takes them
                com.telrorix.app.auth.business.AuthManager(_context, _authRepository, _personRepository, _profileRepository)
                    .getJwtToken(registration.email, registration.password)

                //Create new profile with name/profile name
                val profileDto = _profileRepository.createProfile(AuthInfo.userToken!!, personId,
                    registration.firstName, registration.lastName, registration.profileName)
                // A null profileDto also fails this test, since profileDto?.profileId is null and
                // isNullOrBlank is true.
                if (profileDto?.profileId.isNullOrBlank()) {
                    Log.e(TAG, "An unexpected error occurred while creating profile for person $personId")
                    throw GenericException()
                } else {
                    val profileId = profileDto!!.profileId!!
                    //Update shared pref with name/profile ID

                    val sharedPref = _context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the profile ID is returned without waiting for the write.
                    val editor = sharedPref.edit()
                    editor.putString("firstName", registration.firstName)
                    editor.putString("lastName", registration.lastName)
                    // The newly created profile is recorded under MOST_ACTIVE_PROFILE.
                    editor.putString(DiceConstants.MOST_ACTIVE_PROFILE, profileId)
                    editor.apply()

                    return profileId
                }
            }

            //Person already exists
        } else {
            Log.d(TAG, "Person already exists for " + registration.email)
            // The email maps to an existing person, so no person or profile is created.
            throw EmailAlreadyRegisteredException()
        }
    }

    @Throws(GenericException::class)
    override fun updateThirdPartyStatus(thirdParty: Boolean): Int {
        // userToken and userId are used with !! below, and this check makes sure both exist in the
        // saved state.
        if (!isUserAuthenticated) {
            throw AuthenticationFailedException()
        }
        // The untyped result of AuthenticatedApiHelper.callApi is cast to PersonResponseDto, so
        // the cast throws if the call returns any other type or null.
        val personDto = AuthenticatedApiHelper.callApi { _personRepository.updateThirdPartyStatus(AuthInfo.userToken!!, AuthInfo.userId!!, thirdParty) } as PersonResponseDto
        // A person ID of 0 is treated the same as a missing one.
        if (personDto.personId == null || personDto.personId == 0) {
            Log.e(TAG, "An unexpected error occurred while updating third party status for person " + AuthInfo.userId)
            throw GenericException()
        }
        return personDto.personId!!
    }

    private fun isLoginSuccessful(userTokenDto: GetTokenResponseDto): Boolean {
        // All four fields must be present. userType and expiresIn are not checked, so a response
        // without them still counts as a successful login.
        return !userTokenDto.accessToken.isNullOrBlank()
                && !userTokenDto.refreshToken.isNullOrBlank()
                && !userTokenDto.username.isNullOrBlank()
                && userTokenDto.userId != null
    }
}
