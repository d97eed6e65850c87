/*
 * Reports the user as logged in whenever the shared AuthInfo token is non-blank, re-reading it on
 * each access.
 */
package com.telrorix.app.data.user

import android.content.SharedPreferences
import com.telrorix.app.auth.models.AuthInfo

class DefaultUserRepository(
    private val userPreferences: SharedPreferences
) : UserRepository {
    override val isUserLoggedIn: Boolean
        get() = !AuthInfo.userToken.isNullOrBlank()
}
