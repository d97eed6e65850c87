/*
 * Checks two things: which fragment a deep link places in the main screen's content frame, and how
 * the offline screen is opened, kept single and closed. mainFor builds the main screen with a view
 * intent for a link and flushes pending fragment transactions before returning it. The offline
 * tests cut the network through the shadow connectivity manager and click a row that needs the
 * network. They then follow the offline screen through its registration on DiceApp, which is
 * expected to be set while the screen lives and cleared once the network is back.
 */
package com.telrorix.app.jobs.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dashboard.DashboardFragment
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.custom.DiceApp
import app.ui3.CandidateProfileFragment
import com.telrorix.app.jobs.util.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J4 and J6: deep links opened on the main screen, and the offline screen. */
@RunWith(RobolectricTestRunner::class)
class ShellRoutingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun mainFor(link: String): MainDiceActivity {
        // An explicit intent to the main screen, with action and data set as a link would carry
        // them, so no intent-filter resolution takes part.
        val intent = Intent(context, MainDiceActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        val main = Robolectric.buildActivity(MainDiceActivity::class.java, intent).setup().get()
        // Runs fragment transactions still pending after setup, so findFragmentById sees the
        // fragment the link chose and not an empty frame.
        main.supportFragmentManager.executePendingTransactions()
        return main
    }

    @Test
    fun deepLinksOpenTheSectionTheHelperNames() {
        assertTrue(mainFor("https://www.jobboard.example/dashboard/profiles#resume")
            .supportFragmentManager.findFragmentById(R.id.content_frame) is CandidateProfileFragment)
        assertTrue(mainFor("https://www.jobboard.example/profile")
            .supportFragmentManager.findFragmentById(R.id.content_frame) is CandidateProfileFragment)
        // Every profile section opens the profile screen (education among them)
        assertTrue(mainFor("https://www.jobboard.example/dashboard/profiles#education")
            .supportFragmentManager.findFragmentById(R.id.content_frame) is CandidateProfileFragment)
        // The news feed is the dashboard in its news form; a link the helper does not know lands on the dashboard
        assertTrue(mainFor("https://news.jobboard.example").supportFragmentManager.findFragmentById(R.id.content_frame) is DashboardFragment)
        // The bare site root is expected to fall back to the dashboard.
        assertTrue(mainFor("https://www.jobboard.example/").supportFragmentManager.findFragmentById(R.id.content_frame) is DashboardFragment)
    }

    @Test
    fun offlineClickOpensTheOfflineScreenUntilTheNetworkIsBack() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Keeps the current network info to restore later; setting it to null makes the device
        // look offline.
        val online = connectivity.activeNetworkInfo
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(connectivity).setActiveNetworkInfo(null)

        // The feedback row needs the network: the offline screen opens instead of the form
        settings.findViewById<TextView>(R.id.tv_send_feedback).performClick()
        val toOffline = shadowOf(settings).nextStartedActivity
        assertEquals(OfflineActivity::class.java.name, toOffline.component!!.className)
        // The click started only the offline screen, so the queue of starts is now empty.
        assertNull(shadowOf(settings).nextStartedActivity)

        val offline = Robolectric.buildActivity(OfflineActivity::class.java, toOffline).setup().get()
        // The offline screen is expected to register itself on the DiceApp singleton when it is
        // created.
        assertSame(offline, DiceApp.getInstance().offlineActivity)
        // While it is registered, another offline click does not stack a second one
        settings.findViewById<TextView>(R.id.tv_send_feedback).performClick()
        assertNull(shadowOf(settings).nextStartedActivity)

        // Back online, the next check closes it
        shadowOf(connectivity).setActiveNetworkInfo(online)
        // Once the network is back, offlineDialog is expected to return false, finish the
        // registered offline screen and clear the registration.
        assertEquals(false, Utility.getInstance().offlineDialog(settings))
        assertTrue(offline.isFinishing)
        assertNull(DiceApp.getInstance().offlineActivity)
    }

    @Test
    fun afterTryAgainTheNextOfflineClickOpensTheOfflineScreenAgain() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        settings.findViewById<TextView>(R.id.tv_send_feedback).performClick()
        // Kept as the controller rather than the activity, so the test can drive the screen's
        // later lifecycle steps.
        val offline = Robolectric.buildActivity(OfflineActivity::class.java, shadowOf(settings).nextStartedActivity).setup()

        // Still offline, Try again closes the screen
        offline.get().findViewById<TextView>(R.id.tv_try_again).performClick()
        // Drives the finished screen through destroy before clicking again; a new offline screen
        // is then expected to start.
        offline.pause().stop().destroy()
        settings.findViewById<TextView>(R.id.tv_send_feedback).performClick()
        assertEquals(OfflineActivity::class.java.name, shadowOf(settings).nextStartedActivity?.component?.className)
    }

    @Test
    fun tryAgainClosesTheOfflineScreen() {
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // Built with no intent, which the offline screen is expected to accept.
        val offline = Robolectric.buildActivity(OfflineActivity::class.java).setup().get()
        assertTrue(!offline.isFinishing)
        // The network is still off, yet Try again is expected to finish the screen.
        offline.findViewById<TextView>(R.id.tv_try_again).performClick()
        assertTrue(offline.isFinishing)
    }
}
