/*
 * Robolectric tests of ThirdPartyActivity, with Koin started from the preferences and legacy auth
 * modules before each test and stopped after it. The first test registers a person under a fresh
 * email through IAuthManager, picks the no radio button and presses done. It then waits for the
 * screen to finish, reads the stored id and token, and fetches the person over HTTP to check that
 * thirdParty is true. The second test answers with no session at all and expects an error dialog,
 * with the screen still open.
 */
package com.telrorix.app.jobs.activities.auth

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.business.auth.IAuthManager
import com.telrorix.app.business.auth.legacyAuthModule
import com.telrorix.app.data.preferences.preferencesModule
import com.telrorix.app.jobs.R
import com.telrorix.app.models.auth.Registration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** J15: right after registering, the third-party question stores the answer on the person and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThirdPartyActivityTest {
    @Before
    fun koin() {
        // Koin is a single global container. Starting it here and stopping it in stop() gives each
        // test fresh singletons, and startKoin fails if a container is already running.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(preferencesModule, legacyAuthModule)
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun representingSomeoneElseIsStoredAndTheScreenCloses() {
        // System.nanoTime makes the address unique per run, so registration never reuses an email
        // from an earlier run.
        val email = "third" + System.nanoTime() + "@mail.example"
        KoinJavaComponent.get<IAuthManager>(IAuthManager::class.java)
            .register(Registration(email, "goodPass1", "Ada", "Byron", false, "Profile 1"))

        val activity = Robolectric.buildActivity(ThirdPartyActivity::class.java).setup().get()
        val done = activity.findViewById<AppCompatButton>(R.id.done_button)
        // Done stays disabled until one of the answers is picked.
        assertFalse(done.isEnabled)

        activity.findViewById<RadioButton>(R.id.no_radioButton).performClick()
        assertTrue(done.isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.third_party_info_textView).visibility)

        done.performClick()
        // The update finishes off the main thread. Each pass drains the main looper and then
        // sleeps, and after 200 passes of 25 ms (about five seconds) the loop gives up, so a hang
        // shows as a failed assertion instead of a stuck test.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(25)
        }
        assertTrue(activity.isFinishing)

        // The id and token are read from the UserFile preferences the registration filled in, and
        // the endpoint is queried directly, so the check sees what the server stored and not what
        // the screen showed.
        val user = activity.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        val conn = URL("https://api.service.example/people/" + user.getString("UserID", null)).openConnection() as HttpURLConnection
        conn.setRequestProperty("Authorization", "Bearer " + user.getString("UserToken", null))
        assertTrue(JSONObject(conn.inputStream.bufferedReader().readText()).getBoolean("thirdParty"))
    }

    @Test
    fun aFailedAnswerBringsDoneBackSoTheUserCanSendItAgain() {
        // No session: the person cannot be updated, so the request fails.
        val activity = Robolectric.buildActivity(ThirdPartyActivity::class.java).setup().get()
        val done = activity.findViewById<AppCompatButton>(R.id.done_button)
        activity.findViewById<RadioButton>(R.id.yes_radioButton).performClick()

        done.performClick()
        // This is the same bounded wait, but it ends as soon as any dialog exists; getLatestDialog
        // stays null until one is shown.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowDialog.getLatestDialog() != null) break
            Thread.sleep(25)
        }
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        assertFalse(activity.isFinishing)
        // Done is visible again and the progress bar is hidden, so the same answer can be sent
        // once more.
        assertEquals(View.VISIBLE, done.visibility)
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progressBar).visibility)
    }
}
