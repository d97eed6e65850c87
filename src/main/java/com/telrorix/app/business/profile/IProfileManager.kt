package com.telrorix.app.business.profile

import com.telrorix.app.models.resume.ResumeUpload

/**
 * Profile operations the resume upload runs off the main thread.
 */
interface IProfileManager {
    /**
     * Uploads a resume, into the given profile or into a new one named profileName.
     *
     * @return The id of the profile holding the resume.
     */
    fun uploadResume(resumeUpload: ResumeUpload): String?
}
