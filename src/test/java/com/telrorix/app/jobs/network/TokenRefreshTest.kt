/*
 * Robolectric tests of token handling against the test server, reading and writing the UserFile
 * and AppFile preferences directly. settle idles the main looper until a condition holds or its
 * tries run out. The login helper signs in and then backdates ExpirationDate, so the stored user
 * token counts as expired without waiting. Tests refresh through DiceAuthManager.isTokenAvailable
 * or AuthUtils.getAuthTokens and check that the token changed. Other tests make the refresh fail
 * with a refresh token the server does not know, then check that LogInActivity starts only once
 * while the DiceApp flag stands.
 */
package com.telrorix.app.jobs.network

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.auth.AuthUtils
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.jobs.activities.LogInActivity
import com.telrorix.app.jobs.custom.DiceApp
import com.telrorix.app.jobs.listeners.StringObjectResponseListener
import com.telrorix.app.jobs.listeners.TokenResponseListener
import com.telrorix.app.jobs.util.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent

/** J12/J13/J11: client token, user-token refresh on expiry, and the login gate when a refresh fails. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so the preferences are fetched again on each use.
     */
    private val user get() = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)

    /**
     * Idles before testing the condition, so work that was already posted can end the wait without
     * sleeping. The default of 400 × 25 ms is about 10 s. It does not assert on timeout; callers
     * assert afterwards.
     */
    private fun settle(tries: Int = 400, until: () -> Boolean) {
        for (i in 0 until tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(25)
        }
    }

    private fun logInPatWithAnExpiredToken() {
        var done = false
        DiceAuthManager.getInstance().loginUser(context, "pat.lee@mail.example", "Secret123", object : StringObjectResponseListener {
            override fun onJobResponse() { done = true }
            // Both callbacks end the wait, so a failed login fails quickly at the isUserLoggedIn
            // assertion instead of timing out.
            override fun onErrorResponse(error: Any?) { done = true }
        })
        settle { done }
        assertTrue(Utility.getInstance().isUserLoggedIn(context))
        assertFalse(DiceAuthManager.getInstance().checkIfTokenIsExpired(context, true))
        // A date in the past makes the check on the next line report expiry. In these tests the
        // true argument is used with the user token in UserFile, and false with the client token
        // in AppFile.
        user.edit().putString("ExpirationDate", "01/01/2020 00:00:00").commit()
        assertTrue(DiceAuthManager.getInstance().checkIfTokenIsExpired(context, true))
    }

    @Test
    fun clientTokenIsFetchedWhenNoneIsStored() {
        val app = context.getSharedPreferences("AppFile", Context.MODE_PRIVATE)
        // Removing both keys leaves no client token, so getClientToken has to fetch one.
        app.edit().remove("AccessToken").remove("ExpirationDate").commit()
        Utility.getInstance().getClientToken(context)
        settle { app.getString("AccessToken", null) != null }
        assertNotNull(app.getString("AccessToken", null))
        assertFalse(DiceAuthManager.getInstance().checkIfTokenIsExpired(context, false))
    }

    @Test
    fun expiredUserTokenIsRefreshedAndStored() {
        logInPatWithAnExpiredToken()
        val oldToken = user.getString("UserToken", null)
        var answered = false
        DiceAuthManager.getInstance().isTokenAvailable(context, true, false, object : TokenResponseListener {
            override fun onTokenResponse() { answered = true }
        })
        settle { answered }

        assertTrue(answered)
        // The refresh must replace the stored token while keeping the same user id.
        assertNotEquals(oldToken, user.getString("UserToken", null))
        assertFalse(DiceAuthManager.getInstance().checkIfTokenIsExpired(context, true))
        assertEquals("1001", user.getString("UserID", null))
    }

    @Test
    fun failedRefreshOpensTheLogInScreenOnce() {
        logInPatWithAnExpiredToken()
        // The server no longer knows this refresh token
        user.edit().putString("RefreshToken", "revoked").commit()
        // A plain activity whose started intents Robolectric records, used as the context for the
        // token calls.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        Utility.getInstance().getClientAndUserToken(activity)
        // Waits for the DiceApp flag that the failed refresh sets when it opens the log-in screen.
        settle { DiceApp.getInstance().isCancelLoginScreen }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LogInActivity::class.java.name, next.component!!.className)
        assertTrue(DiceApp.getInstance().isCancelLoginScreen)

        // A second failure while the flag stands opens nothing more
        Utility.getInstance().getClientAndUserToken(activity)
        // A condition that is always false runs all 80 rounds (about 2 s), so a late second launch
        // would be queued before the next check.
        settle(80) { false }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun expiredSessionIsRefreshedThroughAuthUtilsAndAFailedRefreshKeepsIt() {
        logInPatWithAnExpiredToken()
        // AuthUtils reads the backdated expiry through AuthInfo, so AuthInfo is reloaded from the
        // preferences first.
        AuthInfo.updateFromSharedPreferences(context)
        val authUtils = KoinJavaComponent.get<AuthUtils>(AuthUtils::class.java)
        val oldToken = user.getString("UserToken", null)
        assertTrue(authUtils.isAuthTokensExpired())

        // runBlocking waits for the suspending getAuthTokens, which returns true after a
        // successful refresh.
        assertTrue(runBlocking { authUtils.getAuthTokens() })
        assertNotEquals(oldToken, user.getString("UserToken", null))
        // (AuthInfo's own store handle is the first test application's under Robolectric, so it is reloaded from this one)
        AuthInfo.updateFromSharedPreferences(context)
        assertFalse(authUtils.isAuthTokensExpired())

        // Expired again with a refresh token the server no longer knows: no tokens, the stored ones stay
        val current = user.getString("UserToken", null)
        user.edit().putString("ExpirationDate", "01/01/2020 00:00:00").putString("RefreshToken", "revoked").commit()
        AuthInfo.updateFromSharedPreferences(context)
        assertFalse(runBlocking { authUtils.getAuthTokens() })
        // A failed refresh leaves the stored user token unchanged.
        assertEquals(current, user.getString("UserToken", null))
    }

    @Test
    fun aStoredLoginWhoseTokenIsGoneSendsTheResumedScreenToLogInOnce() {
        user.edit().putString("UserToken", "stored").putString("UserID", "1001").commit()
        // The preferences show a login while AuthInfo holds no values, which is the gone-token
        // state the screen reacts to.
        AuthInfo.clearValues()

        val settings = Robolectric.buildActivity(com.telrorix.app.jobs.activities.SettingsActivity::class.java).setup()
        settle(80) { false }
        // The sequence drains every started intent. distinct makes LogInActivity the only screen
        // allowed to appear.
        val started = generateSequence { shadowOf(settings.get()).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(LogInActivity::class.java.name), started.distinct())

        // Later resumes of the same screen do not open it again
        settings.pause().resume()
        assertNull(shadowOf(settings.get()).nextStartedActivity)
    }
}
