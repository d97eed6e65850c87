/*
 * Callback that receives either a registration's profile id or its error.
 */
package com.telrorix.app.async.auth

interface RegisterAsyncTaskHandler {
    fun handleRegisterSuccess(profileId: String)
    fun handleRegisterError(exception: Throwable?)
}
