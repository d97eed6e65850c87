/*
 * Drives the log-in screen under Robolectric and checks what each kind of server reply leads to. A
 * good password should store the tokens and return OK, while a bad password, a locked account or
 * an employer account should each show a dialog, and a spent refresh token should raise a toast.
 * Each scenario builds a fresh screen through logIn, which types both fields and presses the
 * button, then waits with settle until the expected effect appears. settle moves the main looper's
 * clock forward in 100 ms steps between short real sleeps, so replies posted from other threads
 * and delayed work can both run.
 */
package com.telrorix.app.jobs.activities

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.jobs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import com.telrorix.app.jobs.util.DiceConstants
import com.android.volley.VolleyError
import com.telrorix.app.jobs.network.DiceNetworkManager
import com.telrorix.app.jobs.util.DiceHelperFunctions
import com.telrorix.app.util.displayVolleyErrorMessage

/** J7-J10: log in with e-mail and password against the local token host (runs with the manifest's DiceApplication). */
@RunWith(RobolectricTestRunner::class)
class LogInActivityTest {
    /**
     * Stops the global Koin context after every test, so none carries over into the next test's
     * application.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Builds a resumed log-in screen, fills the e-mail and password fields and clicks the button.
     * It does not wait for any request, so callers follow with settle or check effects that happen
     * at once, as the empty-password test does.
     */
    private fun logIn(email: String, password: String): LogInActivity {
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.email_text).setText(email)
        activity.findViewById<EditText>(R.id.password_text).setText(password)
        activity.findViewById<Button>(R.id.log_in_button).performClick()
        return activity
    }

    /** As SignIn's: the clock moves on while waiting, so Play services' delayed retries come due. */
    private fun settle(until: () -> Boolean) {
        // Runs up to 400 rounds of 100 ms virtual time plus a 25 ms real sleep, so it gives up
        // after about 40 virtual seconds. It returns quietly on timeout and leaves the assertions
        // that follow to report the failure.
        for (i in 0 until 400) {
            // idleFor runs the main-looper tasks due within the next 100 ms and moves the shadow
            // clock forward, which lets postDelayed work come due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (until()) return
            // The real sleep gives background threads time to post their replies onto the main
            // looper.
            Thread.sleep(25)
        }
    }

    @Test
    fun goodPasswordStoresTheTokensAndReturnsOk() {
        val activity = logIn("pat.lee@mail.example", "Secret123")
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The shadow records the code passed to setResult, so RESULT_OK shows that the screen
        // reported success to its caller and did not just close.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Reads the private UserFile preferences the screen writes. The user id and candidate id
        // are checked by value, but the three tokens only for presence, because their values come
        // from the server.
        val user = activity.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        assertEquals("1001", user.getString("UserID", null))
        assertNotNull(user.getString("UserToken", null))
        assertNotNull(user.getString("RefreshToken", null))
        assertNotNull(user.getString("JwtToken", null))
        assertEquals("c-1001", user.getString("candidate_id", null))
    }

    @Test
    fun wrongPasswordShowsTheInvalidPasswordDialog() {
        val activity = logIn("pat.lee@mail.example", "wrongPass1")
        // Waits for any dialog, since getLatestDialog returns the most recent one; the message
        // check below tells which dialog appeared.
        settle { ShadowAlertDialog.getLatestDialog() != null }
        assertEquals(activity.getString(R.string.oops_email_password_invalid),
            shadowOf(ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).message.toString())
    }

    @Test
    fun lockedAccountOffersSupport() {
        val activity = logIn("locked@mail.example", "Secret789")
        settle { ShadowAlertDialog.getLatestDialog() != null }
        val dialog = ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(activity.getString(R.string.account_locked), shadowOf(dialog).message.toString())
        // "Contact support" opens the feedback form
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the click, so the feedback screen's start is recorded before
        // nextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.telrorix.app.jobs.activities.feedback.LorroviaActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun employerAccountIsSentToTheEmployerSite() {
        val activity = logIn("hiring@acme.example", "Hire12345")
        settle { ShadowAlertDialog.getLatestDialog() != null }
        val dialog = ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        // The expected message is the employer_login_error format filled with the
        // employer_login_url string, so both resources must stay in step for this check to pass.
        assertEquals(activity.getString(R.string.employer_login_error, activity.getString(R.string.employer_login_url)),
            shadowOf(dialog).message.toString())
        // Nothing is stored for an employer, and "go to website" opens the employer site
        assertEquals(null, activity.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getString("UserToken", null))
        // The positive button is expected to start an intent whose data is that same employer URL.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.employer_login_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aRefusalTheScreenLeavesToTheHelpersIsToastedFromTheServersReply() {
        // No log-in happens here; the test only seeds a refresh token, so getToken has one to
        // send.
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        // A refresh token the token host no longer holds: it answers 400 "Invalid refresh token: "
        activity.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("RefreshToken", "spent").commit()
        var error: VolleyError? = null
        // Only the error callback matters: it stores the VolleyError that the wait below looks
        // for.
        DiceNetworkManager.getInstance().getToken(true, false, { }, { error = it }, activity)
        settle { error != null }
        // Both helpers (this screen's Java one and the Kotlin one) read the reply the request carries
        DiceHelperFunctions.getInstance().DisplayVolleyErrorMessage(activity, error, false, false)
        assertEquals(activity.getString(R.string.login_toast), ShadowToast.getTextOfLatestToast())
        // Clears the recorded toasts, so the next assertion can pass only on a toast from the
        // Kotlin helper and not on the one the Java helper left.
        ShadowToast.reset()
        // error!! throws if settle timed out without an error, which fails the test at this point.
        displayVolleyErrorMessage(activity, error!!, false, false)
        assertEquals(activity.getString(R.string.login_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyPasswordAsksForBothFieldsWithoutARequest() {
        // With an empty password the screen is expected to stop before any network call, so no
        // settle is needed and every check runs right after the click.
        val activity = logIn("pat.lee@mail.example", "")
        assertEquals(activity.getString(R.string.lack_of_credentials), ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
        assertEquals(null, activity.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getString("UserToken", null))
    }

    @Test
    fun forgotPasswordOpensItsPageInTheBrowser() {
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        // The screen starts the browser only when something can open the link
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        // Registers the entry for exactly this ACTION_VIEW intent with the forgot-password URL, so
        // only that intent resolves.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(DiceConstants.FORGOTPASSWORDURL)), browser)
        activity.findViewById<TextView>(R.id.forgot_password_text).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals(DiceConstants.FORGOTPASSWORDURL, next.dataString)
    }

    @Test
    fun createAccountOpensTheRegisterScreenInItsPlace() {
        val activity = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.create_account_text).performClick()
        assertEquals(com.telrorix.app.jobs.activities.auth.RegisterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        // The log-in screen is expected to finish as well, so back from the register screen does
        // not return to it.
        assertTrue(activity.isFinishing)
    }
}
