package com.telrorix.app.auth

import android.util.Log
import com.telrorix.app.auth.data.AuthenticationRepository
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobs.util.Utility
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Class for handling logic on tokens outside of the data layer
 *
 */
class AuthUtils constructor(private val authRepository: AuthenticationRepository) {

    /**
     * Method to refresh the Auth & Access Tokens.
     */
    suspend fun refreshTokens(): Result<AuthenticationRegistrationResponse> {
        return authRepository.refreshTokens()
    }

    /**
     * Method to check if the Auth & Access Tokens are expired
     *
     * @return boolean true if tokens are expired false otherwise.
     */
    fun isAuthTokensExpired(): Boolean {
        val expiryDateAuth: String? = AuthInfo.expiresIn

        // A null or blank expiry counts as expired, so a missing stored value forces a refresh.
        return if (expiryDateAuth?.isNotBlank() == true) {
            needToRefreshToken(expiryDateAuth)
        } else {
            true
        }
    }

    /**
     * Method to check if the tokens need to be refreshed by comparing the expiration date with the current date.
     *
     * @param expirationDateString the expiration date of the token.
     * @return boolean true if the date passed is before the current date or can't be parsed, false otherwise
     */
    fun needToRefreshToken(expirationDateString: String): Boolean {
        // The format has no time zone, so the string is read in the device's default zone. A new
        // instance per call avoids sharing a SimpleDateFormat across threads.
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
        val date: Date = try {
            sdf.parse(expirationDateString)
        } catch (e: ParseException) {
            Utility.getInstance().runWarnLog("ParseException", e.toString())
            Log.getStackTraceString(e)
            // An unparseable expiry counts as expired, so bad data leads to a refresh.
            return true
        }

        val c = Date()
        // An expiry equal to the current instant is not yet expired. No early-refresh margin is
        // applied.
        return c.after(date)
    }

    /**
     * Method to check if the Auth / Access tokens are expired, and if they are then facilitate refreshing the tokens.
     *
     * @return true if the tokens are valid or were refreshed successfully, false otherwise.
     */
    suspend fun getAuthTokens(): Boolean {
        // Any non-Success result from the refresh yields false.
        return if (isAuthTokensExpired()) {
            val tokenResponse = refreshTokens()

            if (tokenResponse is Result.Success) {
                true
            } else {
                false
            }
        } else {
            true
        }
    }
}
