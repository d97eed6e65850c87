package com.telrorix.app.async.auth

/**
 * Callbacks for the third-party update; success receives the person ID it returns.
 */
interface ThirdPartyAsyncTaskHandler {
    fun handleThirdPartySuccess(personId: Int)
    fun handleThirdPartyError(exception: Throwable?)
}
