package com.telrorix.app.messaging

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.messaging.ConversationsManager
import app.messaging.UnreadTracker
import com.telrorix.app.data.enumValues.ChatActions
import com.telrorix.app.extensions.getConversation
import com.telrorix.app.extensions.getLastMessages
import com.telrorix.app.extensions.getMessagesBefore
import com.telrorix.app.extensions.sendMessage
import com.telrorix.app.helpers.Result
import com.telrorix.app.messaging.data.UnreadMessageTracker
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.setAllMessagesRead
import com.twilio.conversations.extensions.setLastReadMessageIndex
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Conversation calls of the messaging screens against the local server, as candidate c-1001 writing to recruiter r-1/r-2. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationCallsTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val prefs = MessagingTestSupport.userPreferences()
    private val store = MessagingTestSupport.sessionStore(prefs)
    private val manager = ConversationsManager(context, prefs, store)

    private fun joinConversationWith(recruiterId: String): String = runBlocking {
        val joined = store.joinConversation(listOf(recruiterId)) as Result.Success
        // the join answer carries the conversation sid as channelSid
        (joined.data.data[0] as com.telrorix.app.messaging.data.remote.response.ConversationDetails).channelSid
    }

    @Test
    fun sentTextComesBackInTheConversation() = runBlocking {
        val sid = joinConversationWith("r-2")
        val conversation = getConversation(manager.getClient()!!, sid)
        val added = CountDownLatch(1)
        var addedBody: String? = null
        conversation.addListener(object : ConversationListener {
            override fun onMessageAdded(message: Message) {
                addedBody = message.body
                added.countDown()
            }
        })

        val sent = conversation.sendMessage { setBody("Hello Ken, is the data role still open?") }

        assertTrue(added.await(10, TimeUnit.SECONDS))
        assertEquals("Hello Ken, is the data role still open?", addedBody)
        assertEquals(sent.messageIndex, getLastMessages(conversation, 1).single().messageIndex)
        assertEquals("c-1001", sent.author)
    }

    @Test
    fun olderMessagesAreLoadedBeforeTheOldestShown() = runBlocking {
        val sid = joinConversationWith("r-2")
        val conversation = getConversation(manager.getClient()!!, sid)
        repeat(3) { conversation.sendMessage { setBody("note $it") } }
        val last = getLastMessages(conversation, 2)
        val older = conversation.getMessagesBefore(last.first().messageIndex - 1, 25)
        assertTrue(older.isNotEmpty())
        assertTrue(older.all { it.messageIndex < last.first().messageIndex })
        assertEquals(last.first().messageIndex - 1, older.last().messageIndex)
    }

    @Test
    fun blockingTheRecruiterShowsInTheConversationAttributesUntilUnblocked() = runBlocking {
        val sid = joinConversationWith("r-1")
        fun blockedBy() = runBlocking {
            getConversation(manager.getClient()!!, sid).attributes.jsonObject.getJSONArray("blockedBy").let { a -> (0 until a.length()).map { a.getString(it) } }
        }
        // block/unblock answer 204, which the data source reports as success with the conversation sid
        assertEquals(Result.Success(sid), store.updateChatAttribute(ChatActions.BLOCK_CONVERSATION.toString(), "r-1", sid))
        assertEquals(listOf("c-1001"), blockedBy())
        assertEquals(Result.Success(sid), store.updateChatAttribute(ChatActions.UNBLOCK_CONVERATION.toString(), "r-1", sid))
        assertEquals(emptyList<String>(), blockedBy())
    }

    @Test
    fun unreadCountDrivesTheUnreadFlagAndReachesListeners() = runBlocking {
        val tracker = UnreadTracker(store)
        val counts = mutableListOf<Int>()
        tracker.addListener(object : UnreadMessageTracker.UnreadMessagesReceivedListener {
            override fun onUnreadMessagesReceived(count: Int) { counts.add(count) }
        })
        assertEquals(null, tracker.hasUnread)

        // the seeded conversation holds a message from r-1 that c-1001 has not read
        val seeded = getConversation(manager.getClient()!!, "CH-seed-1")
        seeded.setLastReadMessageIndex(-1)
        tracker.forceTrackerUpdate().join()
        assertTrue(counts.last() > 0)
        assertEquals(true, tracker.hasUnread)
        assertEquals(true, tracker.hasUnreadMessages())

        for (c in manager.getClient()!!.myConversations) c.setAllMessagesRead()
        tracker.forceTrackerUpdate().join()
        assertEquals(0, counts.last())
        assertEquals(false, tracker.hasUnread)
        assertFalse(tracker.hasUnreadMessages()!!)
    }
}
