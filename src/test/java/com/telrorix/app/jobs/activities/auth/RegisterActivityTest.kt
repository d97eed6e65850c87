/*
 * Checks the register screen end to end. A new account should be created and lead on to the
 * third-party screen, a taken e-mail should offer to sign in, and a bad password or e-mail should
 * be refused on the form. The test runs under a plain Application with its own Koin context,
 * holding the preferences and legacy auth modules, started before each test and stopped after it.
 * fill types all four fields, turns the communications switch on and presses register. settle then
 * waits for the reply when a request is expected, while refusals are checked right after the
 * click.
 */
package com.telrorix.app.jobs.activities.auth

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.Switch
import androidx.appcompat.widget.AppCompatButton
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telrorix.app.business.auth.IAuthManager
import com.telrorix.app.business.auth.legacyAuthModule
import com.telrorix.app.data.preferences.preferencesModule
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.LogInActivity
import com.telrorix.app.jobs.util.DiceConstants
import com.telrorix.app.models.auth.Registration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** J14: the register screen (RegisterActivity hosting RegisterFragment) against the local servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterActivityTest {
    /**
     * The third test resolves IAuthManager from this context through KoinJavaComponent, so Koin
     * must be started before it runs.
     */
    @Before
    fun koin() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(preferencesModule, legacyAuthModule)
        }
    }

    @After
    fun stop() = stopKoin()

    private fun fill(activity: RegisterActivity, email: String, password: String) {
        activity.findViewById<TextInputEditText>(R.id.email_editText).setText(email)
        activity.findViewById<TextInputEditText>(R.id.password_editText).setText(password)
        activity.findViewById<TextInputEditText>(R.id.first_name_editText).setText("Ada")
        activity.findViewById<TextInputEditText>(R.id.last_name_editText).setText("Byron")
        // The communications switch is always turned on, so every registration here opts in.
        activity.findViewById<Switch>(R.id.communications_switch).isChecked = true
        activity.findViewById<AppCompatButton>(R.id.register_button).performClick()
    }

    /**
     * Like the log-in test's wait, but with idle, which runs only tasks already due and leaves the
     * clock where it is.
     */
    private fun settle(until: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun newAccountIsCreatedAndTheThirdPartyQuestionFollows() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // System.nanoTime makes each run's address differ, so the account is new even if the
        // server still holds earlier ones.
        val email = "new" + System.nanoTime() + "@mail.test"
        fill(activity, email, "goodPass1")
        settle { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(ThirdPartyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val user = activity.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        // The typed e-mail is expected to be stored as the user name.
        assertEquals(email, user.getString("Username", null))
        assertNotNull(user.getString("UserToken", null))
    }

    @Test
    fun passwordWithoutADigitIsRefusedBeforeAnyRequest() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Eight letters and no digit: the test expects only the password error, no e-mail error,
        // and no started screen.
        fill(activity, "someone@mail.test", "abcdefgh")

        assertEquals(activity.getString(R.string.password_invalid), activity.findViewById<TextInputLayout>(R.id.password_layout).error)
        assertNull(activity.findViewById<TextInputLayout>(R.id.email_layout).error)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun registeredEmailOffersToSignIn() {
        val email = "taken" + System.nanoTime() + "@mail.test"
        // Registers the address first through the auth manager itself, so the screen's attempt
        // meets an existing account.
        KoinJavaComponent.get<IAuthManager>(IAuthManager::class.java)
            .register(Registration(email, "goodPass1", "Ada", "Byron", false, "Profile 1"))
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        fill(activity, email, "goodPass1")
        settle { ShadowAlertDialog.getLatestDialog() != null }

        val dialog = ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(activity.getString(R.string.email_already_registered), shadowOf(dialog).message.toString())
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LogInActivity::class.java.name, next.component!!.className)
        // The log-in screen is expected to receive the e-mail under the EMAIL_PAYLOAD extra.
        assertEquals(email, next.getStringExtra(DiceConstants.EMAIL_PAYLOAD))
    }

    @Test
    fun emailOutsideTheFormsRuleIsRefusedBeforeAnyRequest() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // The rule takes a domain ending in a top-level part of two letters or more
        fill(activity, "someone@mail", "goodPass1")

        // Only the e-mail error is expected, because the password here passes the form's rule.
        assertEquals(activity.getString(R.string.email_invalid), activity.findViewById<TextInputLayout>(R.id.email_layout).error)
        assertNull(activity.findViewById<TextInputLayout>(R.id.password_layout).error)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
