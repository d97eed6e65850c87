package com.telrorix.app.messaging.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.jobs.R
import com.telrorix.app.messaging.MessagingTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The messaging screens in MessagingActivity, with the app's own Koin modules, for candidate
 * c-1001 signed in against the local server and the Conversations stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationScreensTest {

    /** Runs the main looper, the screen's frames included, until the condition holds (at most 10 s). */
    private fun settle(until: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (until()) return
            Thread.sleep(25)
        }
    }

    /** The names on the rows the list shows, as the window laid it out. */
    private fun names(list: RecyclerView): List<String> = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.recruiterName).text.toString()
    }

    @Test
    fun theToolbarsMessagingActionShowsTheConversations() {
        // As the toolbars' messaging action starts it; the rows show on the first open.
        val activity = MessagingTestSupport.openConversationList()
        val list = activity.findViewById<RecyclerView>(R.id.conversationsListRecyclerView)
        settle { names(list).containsAll(listOf("Rita Cruz", "Lena Park")) }
        assertTrue(names(list).toString() + " items=" + list.adapter?.itemCount, names(list).containsAll(listOf("Rita Cruz", "Lena Park")))
    }

    @Test
    fun afterARotationARowStillOpensItsConversation() {
        val activity = MessagingTestSupport.openConversationList(rotated = true)
        val list = activity.findViewById<RecyclerView>(R.id.conversationsListRecyclerView)
        settle { names(list).contains("Rita Cruz") }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        list.getChildAt(names(list).indexOf("Rita Cruz")).performClick()
        settle { activity.findViewById<EditText>(R.id.message_et) != null }
        assertTrue(activity.findViewById<EditText>(R.id.message_et) != null)
    }

    @Test
    fun aTextSentInAConversationIsItsRowsLastMessageBackOnTheList() {
        val activity = MessagingTestSupport.openConversationList()
        val list = activity.findViewById<RecyclerView>(R.id.conversationsListRecyclerView)
        settle { names(list).contains("Rita Cruz") }
        // Row taps are debounced for 1.2 s from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        list.getChildAt(names(list).indexOf("Rita Cruz")).performClick()
        settle { activity.findViewById<EditText>(R.id.message_et) != null }
        val text = "Thursday works " + System.nanoTime()
        activity.findViewById<EditText>(R.id.message_et).setText(text)
        activity.findViewById<View>(R.id.send_message_btn).performClick()
        // Back once the conversation shows the sent text, as a user would.
        val messages = activity.findViewById<RecyclerView>(R.id.messages_rv)
        settle { (0 until messages.childCount).any { messages.getChildAt(it).findViewById<TextView>(R.id.messageBodyTv)?.text.toString() == text } }
        activity.onBackPressedDispatcher.onBackPressed()
        val back = activity.findViewById<RecyclerView>(R.id.conversationsListRecyclerView)
        val rita = { names(back).indexOf("Rita Cruz").takeIf { it >= 0 }?.let { back.getChildAt(it).findViewById<TextView>(R.id.lastMessage).text.toString() } }
        settle { rita() == text }
        assertEquals(text, rita())
    }

    @Test
    fun aConversationOpenedFromTheRecruiterProfileIsTitledWithTheRecruitersName() {
        MessagingTestSupport.userPreferences()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MessagingActivity::class.java)
            .putExtra("messagingFragment", "CONVERSATION_VIEW").putExtra("recipientId", "r-1").putExtra("recipientName", "Rita Cruz")
        val activity = Robolectric.buildActivity(MessagingActivity::class.java, intent).setup().get()
        assertEquals("Rita Cruz", activity.findViewById<Toolbar>(R.id.messages_tb).title)
    }
}
