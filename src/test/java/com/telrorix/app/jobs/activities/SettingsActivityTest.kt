/*
 * Checks the settings screen when logged in and when logged out: sign-out, which rows show, and
 * where each row leads. logInPat logs in through DiceAuthManager directly, not through the log-in
 * screen. settings then builds a fresh screen, so it reads the stored session when it is created.
 * Row tests read the activity each click started from the shadow activity. The profile row is
 * started for a result, so its request code is checked too.
 */
package com.telrorix.app.jobs.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity
import com.telrorix.app.jobs.listeners.StringObjectResponseListener
import com.telrorix.app.jobs.network.DiceAuthManager
import com.telrorix.app.jobs.util.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J18/J19: the settings screen (the app's own DiceApplication; tokens from the local token host). */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Either callback ends the wait, so a failed log-in is caught only by the isUserLoggedIn
     * assertion at the end, not by the loop.
     */
    private fun logInPat() {
        var done = false
        DiceAuthManager.getInstance().loginUser(context, "pat.lee@mail.example", "Secret123", object : StringObjectResponseListener {
            override fun onJobResponse() { done = true }
            override fun onErrorResponse(error: Any?) { done = true }
        })
        // Polls up to 400 times, idling the main looper without moving its clock and sleeping 25
        // ms between rounds, which makes about 10 seconds of waiting at most.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done) break
            Thread.sleep(25)
        }
        assertTrue(Utility.getInstance().isUserLoggedIn(context))
    }

    /**
     * Each call builds a new resumed screen that reads the current log-in state.
     */
    private fun settings(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun signOutClearsTheStoredTokensAndHidesTheAccountRows() {
        // Logging in before the screen is built makes the sign-out button and profile row start
        // out visible.
        logInPat()
        val activity = settings()
        val signOut = activity.findViewById<Button>(R.id.btn_sign_out)
        assertEquals(View.VISIBLE, signOut.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_profile_selector).visibility)

        signOut.performClick()

        // After the click all four stored values read as null. The same view references are
        // checked again, so the screen is expected to hide the rows in place without being
        // rebuilt.
        val user = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        assertNull(user.getString("UserToken", null))
        assertNull(user.getString("RefreshToken", null))
        assertNull(user.getString("JwtToken", null))
        assertNull(user.getString("UserID", null))
        assertFalse(Utility.getInstance().isUserLoggedIn(context))
        assertEquals(View.GONE, signOut.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_profile_selector).visibility)
    }

    @Test
    fun loggedOutScreenHasNoSignOutOrProfileRow() {
        val activity = settings()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_sign_out).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_profile_selector).visibility)
        // The manifest's version, as the package manager reports it.
        assertTrue(activity.findViewById<TextView>(R.id.tv_version_copyright).text.startsWith("Version 5.2.0 (520) "))
    }

    @Test
    fun profileRowOpensTheProfileSelector() {
        logInPat()
        val activity = settings()
        activity.findViewById<View>(R.id.ll_profile_selector).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ProfileSelector::class.java.name, started.intent.component!!.className)
        // 3 is the request code the screen passes when it starts the profile selector for a
        // result; a change there must be matched here.
        assertEquals(3, started.requestCode)
        // declared as a toolbar screen: its own toolbar becomes the action bar
        val selector = Robolectric.buildActivity(ProfileSelector::class.java, started.intent).setup().get()
        org.junit.Assert.assertNotNull(selector.supportActionBar)
    }

    @Test
    fun notificationSwitchOpensTheSystemSettingsAndKeepsShowingTheirState() {
        val activity = settings()
        val switch = activity.findViewById<Switch>(R.id.tl_notification)
        // Records the state before the tap, because it follows the system setting and the test
        // does not fix it.
        val before = switch.isChecked
        switch.performClick()
        // The switch mirrors the system setting; the tap only opens the app's notification page
        assertEquals(before, switch.isChecked)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.action)
        // The system page is told which app to show through EXTRA_APP_PACKAGE, which carries this
        // package name.
        assertEquals(context.packageName, next.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun privacyRowOpensThePolicyPage() {
        val activity = settings()
        activity.findViewById<TextView>(R.id.tv_privacy_policy).performClick()
        assertEquals(InternalWebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackRowOpensTheGeneralFeedbackForm() {
        val activity = settings()
        activity.findViewById<TextView>(R.id.tv_send_feedback).performClick()
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(LorroviaActivity::class.java.name, next.component!!.className)
        // The form id extra must be present and equal to the general feedback form id resource.
        assertNotNull(next.getStringExtra(LorroviaActivity.EXTRA_FORM_ID))
        assertEquals(activity.getString(R.string.lorrovia_general_feedback_form_id), next.getStringExtra(LorroviaActivity.EXTRA_FORM_ID))
    }
}
