package com.telrorix.app.messaging

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.MainDiceActivity
import com.telrorix.app.messaging.data.MessagingRepository
import com.telrorix.app.messaging.ui.MessagingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The unread badge of the main screen's toolbar (the dashboard tab), with the app's own Koin
 * modules, for candidate c-1001 signed in: an unread message shows the unread messaging icon,
 * which opens the conversation list.
 */
@RunWith(RobolectricTestRunner::class)
class UnreadBadgeTest {

    @Test
    fun anUnreadMessageShowsTheUnreadIconWhichOpensTheConversations() {
        MessagingTestSupport.signInPat()
        // The recruiter's message in CH-seed-1 is marked unread, as the list's "mark unread" does.
        runBlocking { GlobalContext.get().get<MessagingRepository>().updateLastReadIndex("CH-seed-1", true) }

        val main = Robolectric.buildActivity(MainDiceActivity::class.java).setup().get()
        val dashboard = main.supportFragmentManager.findFragmentById(R.id.content_frame)!!
        val menu = dashboard.requireView().findViewById<Toolbar>(R.id.dashboard_toolbar).menu
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (menu.findItem(R.id.action_messaging_unread).isVisible) break
            Thread.sleep(25)
        }
        assertTrue(menu.findItem(R.id.action_messaging_unread).isVisible)
        assertFalse(menu.findItem(R.id.action_messaging).isVisible)

        assertTrue(menu.performIdentifierAction(R.id.action_messaging_unread, 0))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(MessagingActivity::class.java.name, next.component!!.className)
        assertEquals("CONVERSATION_LIST_VIEW", next.getStringExtra("messagingFragment"))
    }
}
