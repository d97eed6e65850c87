/*
 * Uploads a resume through IProfileManager.uploadResume in the background and maps the outcome to
 * one of four handler callbacks on the main thread. The exception caught in doInBackground is kept
 * in a field between the two phases, and its type decides which failure callback runs.
 */
package com.telrorix.app.async.resume

import android.os.AsyncTask
import com.telrorix.app.auth.business.AuthenticationFailedException
import com.telrorix.app.business.profile.IProfileManager
import com.telrorix.app.business.profile.ResumeInvalidException
import com.telrorix.app.models.resume.ResumeUpload

class UploadResumeAsyncTask(private val _profileManager: IProfileManager) :
    AsyncTask<ResumeUpload, Void, String>() {
    private var _handler: UploadResumeAsyncTaskHandler? = null
    private var _exception: Throwable? = null

    fun setHandler(handler: UploadResumeAsyncTaskHandler) {
        _handler = handler
    }

    override fun doInBackground(vararg params: ResumeUpload): String? {
        return try {
            _profileManager.uploadResume(params[0])
        } catch (ex: Throwable) {

            _exception = ex
            // Returning null signals failure, and onPostExecute then reads the stored exception.
            return null
        }
    }

    override fun onPostExecute(profileId: String?) {
        when {
            // Success needs both no exception and a non-blank profile ID. A blank ID with no
            // exception matches neither type check below, so it ends in handleGenericException.
            _exception == null && !profileId.isNullOrBlank() -> _handler?.handleUploadResumeSuccess(profileId)
            _exception is AuthenticationFailedException -> {
                _handler?.handleAuthenticationFailedException()
            }
            _exception is ResumeInvalidException -> {
                _handler?.handleResumeInvalidException()
            }
            else -> {
                _handler?.handleGenericException()
            }
        }
    }
}
