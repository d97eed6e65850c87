/*
 * Keeps the session's tokens and user fields in one process-wide object, loads them from two
 * SharedPreferences files and writes them back. "AppFile" holds only the client token; "UserFile"
 * holds the user-token and JWT values. Each load, save and clear ends by copying five of the
 * fields into TokenStore, so readers of TokenStore see what this object holds. Loading without a
 * context uses preferences that Koin injects under the same names, so Koin must already be
 * started; the context overload opens the files directly.
 */
package com.telrorix.app.auth.models

import android.content.Context
import android.content.SharedPreferences
import app.auth2.TokenStore
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

object AuthInfo {

    /**
     * Both delegates resolve lazily on first access, so Koin is needed only when the no-argument
     * updateFromSharedPreferences runs.
     */
    private val appPrefs by KoinJavaComponent.inject<SharedPreferences>(SharedPreferences::class.java, named("AppFile"))
    private val userPrefs by KoinJavaComponent.inject<SharedPreferences>(SharedPreferences::class.java, named("UserFile"))

    var clientToken: String? = null
    var userToken: String? = null
    var refreshToken: String? = null
    var username: String? = null
    /**
     * Stored in "UserFile" as a string and parsed back on load.
     */
    var userId: Int? = null
    var userType: String? = null
    /**
     * Saved and loaded under the key "ExpirationDate" and handed to TokenStore as expirationDate.
     */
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
        // Only memory and TokenStore are reset here; the preference files keep their old values
        // until an update call writes the nulls.
        share()
    }

    @JvmStatic
    fun updateFromSharedPreferences() = updateFromSharedPreferences(appPrefs, userPrefs)

    /** Reads the stores of the given context, so it works before Koin starts. */
    @JvmStatic
    fun updateFromSharedPreferences(context: Context?) = updateFromSharedPreferences(
        context!!.getSharedPreferences("AppFile", Context.MODE_PRIVATE),
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE))

    /** Writes the client token to "AppFile" and the user-token values to "UserFile". */
    @JvmStatic
    fun updateSharedPreferences(context: Context) {
        // apply() commits to disk in the background, but the fields and TokenStore already hold
        // the new values when this returns.
        context.getSharedPreferences("AppFile", Context.MODE_PRIVATE).edit()
            .putString("AccessToken", clientToken).apply()
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit()
            .putString("UserToken", userToken)
            .putString("RefreshToken", refreshToken)
            .putString("Username", username)
            .putString("UserID", userId?.toString())
            .putString("ExpirationDate", expiresIn)
            .apply()
        share()
    }

    /** Writes the JWT values to "UserFile". */
    @JvmStatic
    fun updateJwtSharedPreferences(context: Context) {
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit()
            .putString("JwtToken", jwtToken)
            .putString("candidate_id", candidateId)
            .putString("JWT_refresh_token", jwtRefreshToken)
            .putString("jwt_token_expiry", jwtTokenExpiry)
            .apply()
        share()
    }

    private fun updateFromSharedPreferences(appPrefs: SharedPreferences, userPrefs: SharedPreferences) {
        clientToken = appPrefs.getString("AccessToken", null)
        userToken = userPrefs.getString("UserToken", null)
        refreshToken = userPrefs.getString("RefreshToken", null)
        username = userPrefs.getString("Username", null)
        // For example, "42" loads as 42, while a missing or non-numeric value such as "abc" loads
        // as null.
        userId = userPrefs.getString("UserID", null)?.toIntOrNull()
        jwtToken = userPrefs.getString("JwtToken", null)
        candidateId = userPrefs.getString("candidate_id", null)
        jwtRefreshToken = userPrefs.getString("JWT_refresh_token", null)
        jwtTokenExpiry = userPrefs.getString("jwt_token_expiry", null)
        expiresIn = userPrefs.getString("ExpirationDate", null)
        share()
    }

    /** The Volley managers, the candidate repositories and the apply screen read the session as TokenStore. */
    private fun share() {
        // Only these five fields are copied; the client, refresh and JWT refresh tokens, the
        // username and the JWT expiry stay in this object.
        TokenStore.userToken = userToken
        TokenStore.jwtToken = jwtToken
        TokenStore.userId = userId
        TokenStore.candidateId = candidateId
        TokenStore.expirationDate = expiresIn
    }
}
