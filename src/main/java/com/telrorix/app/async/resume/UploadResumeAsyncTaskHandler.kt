package com.telrorix.app.async.resume

/**
 * Receives the outcome of an UploadResumeAsyncTask on the main thread.
 */
interface UploadResumeAsyncTaskHandler {
    fun handleUploadResumeSuccess(profileId: String)

    fun handleAuthenticationFailedException()

    fun handleResumeInvalidException()

    fun handleGenericException()
}
