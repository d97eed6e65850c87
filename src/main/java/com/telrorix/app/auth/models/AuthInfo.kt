package com.telrorix.app.auth.models

import android.content.SharedPreferences
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

object AuthInfo {

    /**
     * Both stores are injected lazily, so they are resolved on first use, not when the object
     * loads. The access token comes from the "AppFile" store and the rest from "UserFile".
     */
    private val appPrefs by KoinJavaComponent.inject<SharedPreferences>(SharedPreferences::class.java, named("AppFile"))
    private val userPrefs by KoinJavaComponent.inject<SharedPreferences>(SharedPreferences::class.java, named("UserFile"))

    var clientToken: String? = null
    var userToken: String? = null
    var refreshToken: String? = null
    var username: String? = null
    var userId: Int? = null
    var userType: String? = null
    var expiresIn: String? = null
    var jwtToken: String? = null
    var candidateId: String? = null
    var jwtRefreshToken: String? = null
    var jwtTokenExpiry: String? = null

    @JvmStatic
    fun clearValues() {
        clientToken = null
        userToken = null
        refreshToken = null
        username = null
        userId = null
        userType = null
        expiresIn = null
        jwtToken = null
        candidateId = null
        jwtRefreshToken = null
        jwtTokenExpiry = null
    }

    @JvmStatic
    fun updateFromSharedPreferences() {
        clientToken = appPrefs.getString("AccessToken", null)
        userToken = userPrefs.getString("UserToken", null)
        refreshToken = userPrefs.getString("RefreshToken", null)
        username = userPrefs.getString("Username", null)
        // A stored ID that is not numeric becomes null rather than throwing.
        userId = userPrefs.getString("UserID", null)?.toIntOrNull()
        jwtToken = userPrefs.getString("JwtToken", null)
        candidateId = userPrefs.getString("candidate_id", null)
        jwtRefreshToken = userPrefs.getString("JWT_refresh_token", null)
        jwtTokenExpiry = userPrefs.getString("jwt_token_expiry", null)
        expiresIn = userPrefs.getString("ExpirationDate", null)
    }
}
