package com.telrorix.app.profile

import java.io.IOException

/**
 * Interface for profile repository, responsible for creating profiles.
 */
interface IProfileRepository {
    /**
     * Creates a new profile.
     *
     * @param userToken The authorization token for the user.
     * @param personId Id of the person entity associate with profile.
     * @param firstName First name of the contact info.
     * @param lastName Last name of the contact info.
     * @param profileName Name of the profile.
     * @return [ProfileResponseDto] containing the profile information if successful, null otherwise.
     */
    @Throws(IOException::class)
    fun createProfile(
        userToken: String,
        personId: Int,
        firstName: String,
        lastName: String,
        profileName: String,
        resumeName: String? = null,
        resumeData: String? = null
    ): ProfileResponseDto?

    /**
     * Puts a resume into an existing profile.
     *
     * @return [ProfileResponseDto] of the changed profile if successful, the error otherwise, null when there is neither.
     */
    @Throws(IOException::class)
    fun updateResume(userToken: String, profileId: String, resumeName: String, resumeData: String): ProfileResponseDto?
}
