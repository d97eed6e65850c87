/*
 * Runs IAuthManager.updateThirdPartyStatus on a background thread and reports the person ID, or
 * the caught error, to a handler set beforehand through setHandler.
 */
package com.telrorix.app.async.auth

import android.os.AsyncTask
import com.telrorix.app.business.auth.IAuthManager

class ThirdPartyAsyncTask(private val _authManager: IAuthManager) : AsyncTask<Boolean, Void, Int>() {
    private var _handler: ThirdPartyAsyncTaskHandler? = null
    private var _exception: Throwable? = null

    fun setHandler(handler: ThirdPartyAsyncTaskHandler) {
        _handler = handler
    }

    override fun doInBackground(vararg params: Boolean?): Int? {
        return try {
            // Only the first parameter is used. A null value or an empty params array throws
            // inside the try, so it reaches the handler as an error.
            _authManager.updateThirdPartyStatus(params[0]!!)
        } catch (exception: Throwable) {
            _exception = exception
            null
        }
    }

    override fun onPostExecute(personId: Int?) {
        when {
            // A null person ID with no stored exception still takes the error path, passing null.
            _exception != null || personId == null -> _handler?.handleThirdPartyError(_exception)
            else -> _handler?.handleThirdPartySuccess(personId)
        }
    }
}
