/*
 * Runs IAuthManager.register on a background thread and passes the result to the handler on the
 * main thread. doInBackground keeps any thrown error in a field instead of rethrowing it.
 * onPostExecute reads that field to choose the error or success callback, so setHandler must be
 * called before execute.
 */
package com.telrorix.app.async.auth

import android.os.AsyncTask
import com.telrorix.app.business.auth.IAuthManager
import com.telrorix.app.models.auth.Registration

class RegisterAsyncTask(private val _authManager: IAuthManager) : AsyncTask<Registration, Void, String>() {
    private var _handler: RegisterAsyncTaskHandler? = null
    private var _exception: Throwable? = null

    fun setHandler(handler: RegisterAsyncTaskHandler) {
        _handler = handler
    }

    override fun doInBackground(vararg params: Registration): String? {
        return try {
            _authManager.register(params[0])
        } catch (exception: Throwable) {
            _exception = exception
            null
        }
    }

    override fun onPostExecute(profileId: String?) {
        when {
            // A null or blank profile ID counts as failure even with no exception, and in that
            // case handleRegisterError receives null.
            _exception != null || profileId.isNullOrBlank() -> _handler?.handleRegisterError(_exception)
            else -> _handler?.handleRegisterSuccess(profileId)
        }
    }
}
