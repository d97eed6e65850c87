package com.telrorix.app.messaging

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.messaging.ConversationsManager
import com.telrorix.app.extensions.ConversationsException
import com.telrorix.app.messaging.data.ConversationsError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.TokenEvents
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The messaging client: token from the backend, a synchronized Conversations client, its conversations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationsManagerTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun clientIsCreatedWithAFetchedTokenAndListsTheUsersConversations() = runBlocking {
        val prefs = MessagingTestSupport.userPreferences()
        val manager = ConversationsManager(context, prefs, MessagingTestSupport.sessionStore(prefs))

        val client = manager.getClient()

        assertNotNull(client)
        assertTrue(prefs.getString("twilio_token", "")!!.isNotEmpty())
        assertTrue(client!!.myConversations.any { it.sid == "CH-seed-1" })
        // the same client is handed out until it is shut down
        assertTrue(client === manager.getClient())
        manager.shutdownConversationsClient()
    }

    @Test
    fun aRefusedTokenFetchIsATokenError() = runBlocking {
        val prefs = MessagingTestSupport.userPreferences(token = "not-a-session")
        val manager = ConversationsManager(context, prefs, MessagingTestSupport.sessionStore(prefs))
        try {
            manager.getClient()
            fail("no client without a token")
        } catch (e: ConversationsException) {
            assertEquals(ConversationsError.TOKEN_ERROR, e.error)
        }
    }

    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 200) { if (what()) return; Thread.sleep(25) }
    }

    @Test
    fun aTokenAboutToExpireIsReplacedByAFreshOne() = runBlocking {
        val prefs = MessagingTestSupport.userPreferences()
        val manager = ConversationsManager(context, prefs, MessagingTestSupport.sessionStore(prefs))
        val client = manager.getClient()!!
        val first = prefs.getString("twilio_token", "")

        TokenEvents.aboutToExpire(client)

        waitFor { prefs.getString("twilio_token", "") != first }
        assertNotEquals(first, prefs.getString("twilio_token", ""))
        // the client goes on working with the new token
        assertTrue(client.myConversations.any { it.sid == "CH-seed-1" })
        manager.shutdownConversationsClient()
    }

    @Test
    fun anExpiredTokenThatCannotBeRenewedEndsTheClient() = runBlocking {
        val prefs = MessagingTestSupport.userPreferences()
        val manager = ConversationsManager(context, prefs, MessagingTestSupport.sessionStore(prefs))
        val client = manager.getClient()!!
        val told = java.util.concurrent.atomic.AtomicBoolean(false)
        manager.onUpdateTokenFailure.add { told.set(true) }
        // the user's session is gone, so no new messaging token is given
        prefs.edit().putString("JwtToken", "signed-out").commit()

        TokenEvents.expired(client)

        waitFor { told.get() && !prefs.contains("twilio_token") && client.connectionState == ConversationsClient.ConnectionState.DISCONNECTED }
        assertTrue(told.get())
        assertFalse(prefs.contains("twilio_token"))
        assertEquals(ConversationsClient.ConnectionState.DISCONNECTED, client.connectionState)
    }
}
