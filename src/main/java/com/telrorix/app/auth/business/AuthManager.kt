/*
 * Drives sign-in, token refresh and registration by calling the auth, person and profile
 * repositories, storing the results in the shared AuthInfo object and persisting it through its
 * shared-preference helpers. Each token method turns a missing or incomplete response into a
 * thrown exception rather than a return value. Callers learn of failure by catching
 * AuthenticationFailedException, GenericException or EmailAlreadyRegisteredException. Register
 * chains the steps in a fixed order: client token, person lookup and creation, JWT and user
 * tokens, then profile creation.
 */
package com.telrorix.app.auth.business

import android.content.Context
import android.util.Log
import com.telrorix.app.auth.GetTokenResponseDto
import com.telrorix.app.auth.IAuthRepository
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.models.auth.Registration
import com.telrorix.app.jobs.network.DiceAuthManager
import com.telrorix.app.person.IPersonRepository
import com.telrorix.app.profile.IProfileRepository
import com.telrorix.app.util.getDateInString

class AuthManager(private val _context: Context,
                  private val _authRepository: IAuthRepository,
                  private val _personRepository: IPersonRepository,
                  private val _profileRepository: IProfileRepository): IAuthManager {

    override fun getClientToken() {
        val clientTokenDto = _authRepository.getClientToken()

        // A blank access token counts as failure too, since a parsed error body yields a DTO whose
        // token is null.
        if (clientTokenDto == null || clientTokenDto.accessToken.isNullOrBlank()) {
            Log.e(TAG, "An unexpected error occurred while getting client token")
            throw GenericException()
        }

        // Only the client token changes in AuthInfo before it is persisted.
        AuthInfo.clientToken = clientTokenDto.accessToken
        AuthInfo.updateSharedPreferences(_context)
    }

    override fun getUserToken(email: String, password: String) {
        val userTokenDto = _authRepository.getUserToken(email, password)

        // isLoginSuccessful rejects any DTO missing a token, username or user id, such as one
        // parsed from an error body.
        if (userTokenDto == null || !isLoginSuccessful(userTokenDto)) {
            Log.e(TAG, "An unexpected error occurred while getting user token for $email")
            throw AuthenticationFailedException()
        }

        AuthInfo.userToken = userTokenDto.accessToken
        AuthInfo.refreshToken = userTokenDto.refreshToken
        AuthInfo.username = userTokenDto.username
        AuthInfo.userId = userTokenDto.userId
        AuthInfo.userType = userTokenDto.userType
        // A null expiresIn clears the stored expiry instead of keeping the old one.
        AuthInfo.expiresIn = if (userTokenDto.expiresIn != null) getDateInString(userTokenDto.expiresIn!!) else null
        AuthInfo.updateSharedPreferences(_context)
    }

    override fun getJwtToken(email: String, password: String) {
        val jwtTokenDto = _authRepository.getJwtToken(email, password)

        // Unlike getUserToken, only a null DTO is rejected here; the token fields are stored as
        // received, even when null.
        if (jwtTokenDto == null) {
            Log.e(TAG, "An unexpected error occurred while getting user token for $email")
            throw AuthenticationFailedException()
        }

        AuthInfo.jwtToken = jwtTokenDto.jwtAccessToken
        AuthInfo.jwtRefreshToken = jwtTokenDto.jwtRefreshToken
        // An empty candidate id from the lookup leaves any earlier candidateId in place.
        val candidateId = DiceAuthManager.fetchCandidateId(jwtTokenDto.identityToken.toString())
        if (candidateId != "") {
            AuthInfo.candidateId = candidateId
        }
        // a ttl of 0 keeps the previously stored expiry
        val jwtTokenExpiresIn = jwtTokenDto.jwtTokenExpiresIn
        if (jwtTokenExpiresIn != 0) {
            // Example: a ttl of null sets the expiry to null, while a ttl of 3600 stores
            // getDateInString(3600).
            AuthInfo.jwtTokenExpiry = if (jwtTokenExpiresIn != null) getDateInString(jwtTokenExpiresIn) else null
        }
        AuthInfo.updateJwtSharedPreferences(_context)
    }

    /**
     * Calls updateFromSharedPreferences first, then requires a non-blank user token and refresh
     * token and a non-null user id; expiry is not checked.
     */
    override fun isUserAuthenticated(): Boolean {
        AuthInfo.updateFromSharedPreferences(_context)
        return !AuthInfo.userToken.isNullOrBlank() && !AuthInfo.refreshToken.isNullOrBlank() && AuthInfo.userId != null
    }

    override fun refreshUserToken() {
        // This check also guarantees that the refresh token used below is non-null and non-blank.
        if (!isUserAuthenticated()) {
            throw AuthenticationFailedException()
        }

        val userTokenDto = _authRepository.refreshUserToken(AuthInfo.refreshToken!!)

        if (userTokenDto == null || !isLoginSuccessful(userTokenDto)) {
            Log.e(TAG, "An unexpected error occurred while refreshing user token")
            throw AuthenticationFailedException()
        }

        // As in getUserToken, the new expiry is stored with the new tokens.
        AuthInfo.userToken = userTokenDto.accessToken
        AuthInfo.refreshToken = userTokenDto.refreshToken
        AuthInfo.username = userTokenDto.username
        AuthInfo.userId = userTokenDto.userId
        AuthInfo.userType = userTokenDto.userType
        AuthInfo.expiresIn = if (userTokenDto.expiresIn != null) getDateInString(userTokenDto.expiresIn!!) else null

        AuthInfo.updateSharedPreferences(_context)
    }

    /**
     * Returns the new profile id. Any failure is thrown, and steps already done, such as creating
     * the person, are not undone.
     */
    override fun register(registration: Registration): String {
        // get client token
        getClientToken()

        // check if person is already registered
        val personIdDto = _personRepository.getPersonId(AuthInfo.clientToken!!, registration.email)
        // A null DTO means the lookup failed, while a DTO with a non-null id means the email
        // already belongs to a person.
        if (personIdDto == null) {
            Log.e(TAG, "An unexpected error occurred while getting person ID for ${registration.email}")
            throw GenericException()
        }
        if (personIdDto.id != null) {
            Log.d(TAG, "Person already exists for ${registration.email}")
            throw EmailAlreadyRegisteredException()
        }

        // create person
        val createPersonDto = _personRepository.createPerson(
            AuthInfo.clientToken!!,
            registration.email,
            registration.password,
            registration.firstName,
            registration.lastName,
            registration.communicationsOptIn
        )

        // A null DTO and a null person id both count as failure, which lets the !! below hold.
        if (createPersonDto?.personId == null) {
            Log.e(TAG, "An unexpected error occurred while creating person for ${registration.email}")
            throw GenericException()
        }

        val personId = createPersonDto.personId!!

        // get JWT and user tokens
        getJwtToken(registration.email, registration.password)
        // createProfile below sends AuthInfo.userToken, so this call must succeed first; a failure
        // in either token call aborts after the person already exists.
        getUserToken(registration.email, registration.password)

        // create profile
        val createProfileResponseDto = _profileRepository.createProfile(
            AuthInfo.userToken!!,
            personId,
            registration.firstName,
            registration.lastName,
            registration.profileName
        )

        // The safe call makes isNullOrBlank cover a null DTO as well as a null or blank id, so the
        // later !! uses hold.
        if (createProfileResponseDto?.profileId.isNullOrBlank()) {
            Log.e(TAG, "An unexpected error occurred while creating profile for person $personId")
            throw GenericException()
        }

        // The names and profile id go to a separate private preferences file; apply() writes
        // asynchronously, so the method returns without waiting for the disk.
        val sharedPref = _context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        val sharedEditor = sharedPref.edit()
        sharedEditor.putString("firstName", registration.firstName)
        sharedEditor.putString("lastName", registration.lastName)
        sharedEditor.putString("mostActiveProfile", createProfileResponseDto!!.profileId)
        sharedEditor.apply()
        val profileId = createProfileResponseDto.profileId!!

        // at this point we have created a profile (which means the person has already been created)
        // return the profile Id to the caller
        return profileId
    }

    /**
     * The response is considered successful if the following fields are populated:
     * - access token
     * - refresh token
     * - username
     * - user id
     */
    private fun isLoginSuccessful(userTokenDto: GetTokenResponseDto): Boolean {
        // Blank strings fail just like nulls; userId is only checked for null.
        return !userTokenDto.accessToken.isNullOrBlank() &&
                !userTokenDto.refreshToken.isNullOrBlank() &&
                !userTokenDto.username.isNullOrBlank() &&
                userTokenDto.userId != null
    }

    companion object {
        private const val TAG = "AuthManager"
    }
}
