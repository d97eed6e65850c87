package com.telrorix.app.auth.data.local

import android.content.SharedPreferences
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse
import com.telrorix.app.util.getDateInString

/**
 * Keeps the session of a login, refresh or registration in the "UserFile" store.
 */
class AuthLocalDataSource(private val sharedPreferences: SharedPreferences) {

    /** Writes every key, "" for a missing value, then reloads AuthInfo. */
    fun storeAuthResponse(response: AuthenticationRegistrationResponse) {
        sharedPreferences.edit()
            .putString("UserToken", response.accessToken ?: "")
            .putString("RefreshToken", response.refreshToken ?: "")
            .putString("Username", response.userName ?: "")
            .putString("UserID", response.userId?.toString() ?: "")
            .putString("ExpirationDate", response.expiresIn?.let { getDateInString(it) } ?: "")
            .putString("JwtToken", response.jwtAccessToken ?: "")
            .putString("JWT_refresh_token", response.jwtRefreshToken ?: "")
            .putString("candidate_id", response.candidateUUID ?: "")
            .apply()
        AuthInfo.updateFromSharedPreferences()
    }

    fun getRefreshToken(): String? = sharedPreferences.getString("RefreshToken", null)
}
