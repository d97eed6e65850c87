/*
 * Checks the messaging screens for a visitor with no session, and neither test signs in first. One
 * test opens MessagingActivity with the same extra the toolbar action sends, then reads the
 * navigation host's current destination and back stack. The other hosts
 * MessagingUnauthenticatedFragment on its own in a plain AppCompatActivity, then checks its texts
 * and which activity each control starts.
 */
package com.telrorix.app.messaging

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.LogInActivity
import com.telrorix.app.jobs.activities.auth.RegisterActivity
import com.telrorix.app.messaging.ui.MessagingActivity
import com.telrorix.app.messaging.ui.MessagingUnauthenticatedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Messaging while signed out: the prompt, its register button and its sign-in link. */
@RunWith(RobolectricTestRunner::class)
class MessagingUnauthenticatedTest {

    @Test
    fun signedOutTheToolbarsMessagingActionOpensOnTheSignInPrompt() {
        // This asks for the conversation list; the test expects the activity to show the prompt in
        // its place.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MessagingActivity::class.java)
            .putExtra("messagingFragment", "CONVERSATION_LIST_VIEW")
        val activity = Robolectric.buildActivity(MessagingActivity::class.java, intent).setup().get()
        // Idling the main looper lets the navigation host finish its pending transactions before
        // its fragments and back stack are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host's child fragment manager holds the destination fragment, and its
        // primaryNavigationFragment is the one now shown.
        val host = activity.supportFragmentManager.findFragmentById(R.id.messaging_nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MessagingUnauthenticatedFragment)
        // The prompt replaces the list: Back leaves messaging.
        assertEquals(R.id.messagingUnauthenticatedFragment, host.navController.currentDestination?.id)
        // A null previous entry means the prompt is the only entry on the back stack, with no list
        // destination beneath it.
        assertEquals(null, host.navController.previousBackStackEntry)
    }

    @Test
    fun theSignedOutPromptOpensRegistrationAndSignIn() {
        // A bare AppCompatActivity hosts the fragment, so its texts and clicks are checked without
        // MessagingActivity or its navigation graph.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = MessagingUnauthenticatedFragment()
        // commitNow adds the fragment synchronously, so requireView below does not throw for a
        // missing view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()

        assertEquals(host.getString(R.string.empty_conversations_title), view.findViewById<TextView>(R.id.no_conversations_view_title).text)
        assertEquals(host.getString(R.string.unauthenticated_messages_text_body), view.findViewById<TextView>(R.id.no_conversations_view_text).text)
        val register = view.findViewById<Button>(R.id.no_conversations_view_button)
        assertEquals(host.getString(R.string.create_free_account), register.text)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.no_conversations_sign_in).visibility)

        register.performClick()
        // The register button uses a plain activity start, so it is read from nextStartedActivity.
        assertEquals(RegisterActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        view.findViewById<View>(R.id.no_conversations_sign_in).performClick()
        // The sign-in link starts LogInActivity for a result, so it shows up among
        // started-for-result intents and not plain starts.
        assertEquals(LogInActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
    }
}
