package com.telrorix.app.jobs.activities

import android.content.Context
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.util.Utility
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The tests' one way in and out: the log-in screen as a user fills it in (DiceAuthManager), and the settings screen's sign-out. */
object SignIn {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    /** Waits as a device does: the clock moves on too, so Play services' delayed retries (its own looper) come due. */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun signIn(email: String, password: String) {
        // The app's start fetches its client token first (its answer reloads the session as well).
        settle { context.getSharedPreferences("AppFile", Context.MODE_PRIVATE).getString("AccessToken", null) != null }
        val screen = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.email_text).setText(email)
        screen.findViewById<EditText>(R.id.password_text).setText(password)
        screen.findViewById<android.view.View>(R.id.log_in_button).performClick()
        settle { screen.isFinishing }
        check(screen.isFinishing && Utility.getInstance().isUserLoggedIn(context)) { "signing in as $email failed" }
    }

    fun signOut() = Utility.getInstance().doLogOut(context)
}
