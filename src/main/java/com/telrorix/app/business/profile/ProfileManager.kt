package com.telrorix.app.business.profile

import android.content.Context
import com.telrorix.app.auth.business.AuthenticationFailedException
import com.telrorix.app.auth.business.GenericException
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.business.auth.IAuthManager
import com.telrorix.app.models.resume.ResumeUpload
import com.telrorix.app.profile.IProfileRepository
import java.io.IOException

/**
 * Uploads resumes for the signed-in user through the profile REST service: without a profile id a
 * new profile (named profileName, with the user's names) is created around the resume, otherwise
 * the resume goes into the given profile.
 */
class ProfileManager(
    private val _context: Context,
    private val _authManager: IAuthManager,
    private val _profileRepository: IProfileRepository
) : IProfileManager {

    /**
     * Runs the request synchronously, so callers must stay off the main thread.
     *
     * @throws AuthenticationFailedException If no user is signed in or the server refuses the token.
     * @throws ResumeInvalidException If the server refuses the resume.
     * @throws GenericException If the server gives no answer to read.
     * @throws IOException If an IO error occurs.
     */
    @Throws(AuthenticationFailedException::class, ResumeInvalidException::class, GenericException::class, IOException::class)
    override fun uploadResume(resumeUpload: ResumeUpload): String? {
        if (!_authManager.isUserAuthenticated) {
            throw AuthenticationFailedException()
        }
        val userToken = AuthInfo.userToken!!
        val resumeName = resumeUpload.resumeName.orEmpty()
        val resumeData = resumeUpload.resumeData.orEmpty()
        val profileId = resumeUpload.profileId
        val response = if (profileId.isNullOrBlank()) {
            val userPrefs = _context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
            _profileRepository.createProfile(userToken, AuthInfo.userId!!,
                userPrefs.getString("firstName", "").orEmpty(), userPrefs.getString("lastName", "").orEmpty(),
                resumeUpload.profileName.orEmpty(), resumeName, resumeData)
        } else {
            _profileRepository.updateResume(userToken, profileId, resumeName, resumeData)
        }
        return when {
            response == null -> throw GenericException()
            !response.profileId.isNullOrBlank() -> response.profileId
            response.error == "invalid_token" -> throw AuthenticationFailedException()
            else -> throw ResumeInvalidException()
        }
    }
}
