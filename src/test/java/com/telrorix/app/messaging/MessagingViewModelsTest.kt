/*
 * Tests the messaging view models that Koin hands out after MessagingTestSupport.startMessaging
 * loads the UserFile preferences and messagingModule; each test stops Koin again afterwards. Every
 * wait goes through settle, which idles the main looper and sleeps until a view-model value or a
 * captured event shows up. The sending tests follow one order: wait until the conversation is
 * started, launch a collector for MessageReceived events on the view model's scope, act, then
 * cancel that scope. A later view model for the same recipient then shows what the server kept.
 */
package com.telrorix.app.messaging

import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.data.entity.Attachment
import com.telrorix.app.data.enumValues.ChatActions
import com.telrorix.app.messaging.data.ChatActionResponseUiState
import com.telrorix.app.messaging.data.ConversationAction
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel.AttachmentUiState
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel.ConversationDetailsUiState
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel.MessagesUiState
import com.telrorix.app.messaging.viewmodels.ConversationsListViewModel
import com.telrorix.app.messaging.viewmodels.ConversationsListViewModel.ConversationsListUiState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import kotlinx.coroutines.flow.StateFlow
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The messaging view models as messagingModule builds them (network data source, Conversations
 * client wrapper, repository), against the local server and the Conversations stand-in, as
 * candidate c-1001.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessagingViewModelsTest {
    /**
     * Koin is started before every test, so each view model resolves its dependencies from a fresh
     * messagingModule.
     */
    @Before
    fun koin() = MessagingTestSupport.startMessaging()

    /**
     * Stopping Koin lets the next test's startKoin run, because Koin refuses to start a second
     * global context while one is running.
     */
    @After
    fun stop() = stopKoin()

    /**
     * When the condition never holds, settle returns without failing, so the assertions after each
     * wait are what report a timeout.
     */
    private fun settle(until: () -> Boolean) = MessagingTestSupport.settle(until)

    /**
     * The recipient id and the conversation sid go to the view model's Koin definition as
     * parameters, in that order, with an empty sid by default.
     */
    private fun details(recipientId: String, sid: String = ""): ConversationDetailsViewModel =
        GlobalContext.get().get { parametersOf(recipientId, sid) }

    @Test
    fun conversationsAreListedWithTheRecruitersNamesNewestFirst() {
        val viewModel: ConversationsListViewModel = GlobalContext.get().get()

        // The list view model loads on its own after creation; the test only waits for the Success
        // state.
        settle { viewModel.uiState.value is ConversationsListUiState.Success }

        val conversations = (viewModel.uiState.value as ConversationsListUiState.Success).conversations
        // single throws if the seeded conversation is missing or listed more than once.
        val seeded = conversations.single { it.sid == "CH-seed-1" }
        assertEquals("Rita Cruz", seeded.senderFullName)
        // The initials are the first letters of the two parts of the full name checked on the line
        // before.
        assertEquals("RC", seeded.senderInitials)
        // participantIds holds only the recruiter's id, not the signed-in candidate's.
        assertEquals(listOf("r-1"), seeded.participantIds)
        assertTrue(seeded.lastMessageText.isNotEmpty())
        // Comparing the list with its own descending sort by lastMessageDate checks the order.
        // Ties pass because the sort is stable.
        assertEquals(conversations.sortedByDescending { it.lastMessageDate }, conversations)
    }

    @Test
    fun aTextSentFromTheConversationArrivesAsANewMessage() {
        // No sid yet: the view model joins a conversation with the recruiter first.
        val viewModel = details("r-2")
        // The success text is matched verbatim, so this wait times out if the view model's message
        // string changes.
        settle { (viewModel.uiState.value as? ConversationDetailsUiState.Success)?.message == "Success - CONVERSATION STARTED" }
        var received: String? = null
        // The collector is launched, and given a looper pass on the next line, before the send, so
        // it is already collecting when the event arrives.
        viewModel.viewModelScope.launch {
            viewModel.getMessageEvent().collect { if (it is ConversationAction.MessageReceived) received = it.message.body }
        }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onSendMessageClicked("Is the data role remote?")

        settle { received != null }
        assertEquals("Is the data role remote?", received)
        // sendMessageError is compared with false, so a null value fails as well.
        assertEquals(false, viewModel.sendMessageError.value)
        // The screen closes (its collectors end); reopened, the conversation shows the message as its newest.
        viewModel.viewModelScope.cancel()
        val reopened = details("r-2")
        // If messagesUiState is not yet Success, the cast throws inside the lambda and the test
        // fails at once instead of waiting.
        settle { ((reopened.messagesUiState.value as MessagesUiState.Success).messages).isNotEmpty() }
        // first() is taken as the newest, so the messages list is expected newest first.
        assertEquals("Is the data role remote?", (reopened.messagesUiState.value as MessagesUiState.Success).messages.first().body)
    }

    @Test
    fun anAttachmentIsUploadedThenSentAsAMessageCarryingItsLink() {
        val viewModel = details("r-2")
        settle { (viewModel.uiState.value as? ConversationDetailsUiState.Success)?.message == "Success - CONVERSATION STARTED" }
        var received: com.telrorix.app.messaging.data.entity.MessageDataItem? = null
        viewModel.viewModelScope.launch {
            viewModel.getMessageEvent().collect { if (it is ConversationAction.MessageReceived) received = it.message }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // onFileReady only stages the file and sets showFileName; nothing is uploaded until the
        // send below.
        viewModel.onFileReady(Attachment("application/pdf", "resume.pdf", "%PDF-1.4 resume".toByteArray()))
        assertTrue(viewModel.showFileName)
        // A null text sends just the staged attachment.
        viewModel.onSendMessageClicked(null)

        // Both conditions are needed because the message event and the attachment state can settle
        // in either order.
        settle { received != null && viewModel.attachmentUiState.value is AttachmentUiState.Success }
        assertEquals(AttachmentUiState.Success("SUCCESS sending attachment"), viewModel.attachmentUiState.value)
        assertEquals("resume.pdf", received!!.body)
        assertEquals("resume.pdf", received!!.attributes.fileName)
        // The link must point into the file-upload API's files path, which shows the upload ran
        // before the message was sent.
        assertTrue(received!!.attributes.url.startsWith("https://common-api.example/v1/files/"))
        // the file is no longer pending once sent
        assertFalse(viewModel.showFileName)
        viewModel.viewModelScope.cancel()
    }

    @Test
    fun anAttachedTextFileIsStoredAsWritten() {
        val viewModel = details("r-2")
        settle { (viewModel.uiState.value as? ConversationDetailsUiState.Success)?.message == "Success - CONVERSATION STARTED" }
        var received: com.telrorix.app.messaging.data.entity.MessageDataItem? = null
        viewModel.viewModelScope.launch {
            viewModel.getMessageEvent().collect { if (it is ConversationAction.MessageReceived) received = it.message }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The text has a line break and a header-like line, so any change to its bytes on the way
        // would show in the comparison.
        val notes = "HTTP notes\nContent-Length: 512 bytes per chunk"

        viewModel.onFileReady(Attachment("text/plain", "notes.txt", notes.toByteArray()))
        viewModel.onSendMessageClicked(null)

        settle { received != null }
        // The stored file is downloaded again from the link the message carries and compared with
        // the text that was attached.
        val stored = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(received!!.attributes.url).build()).execute().use { it.body!!.string() }
        assertEquals(notes, stored)
        viewModel.viewModelScope.cancel()
    }

    @Test
    fun aBlockedRecruiterShowsAsBlockedUntilUnblocked() {
        val viewModel = details("r-1")
        settle { (viewModel.uiState.value as? ConversationDetailsUiState.Success)?.message == "Success - CONVERSATION STARTED" }
        // Comparing with false means a null blocked state would also fail here.
        assertEquals(false, viewModel.isConversationBlocked)

        viewModel.updateChatAttribute(ChatActions.BLOCK_CONVERSATION)
        // chatActionResponse is cast to StateFlow to read its current value, which is polled until
        // it reports success for this action.
        settle { (viewModel.chatActionResponse as StateFlow).value == ChatActionResponseUiState.Success(ChatActions.BLOCK_CONVERSATION) }

        // Cancelling and then resolving a second view model for r-1 reads the blocked state back
        // from the server, not from memory.
        viewModel.viewModelScope.cancel()
        val reopened = details("r-1")
        settle { (reopened.uiState.value as? ConversationDetailsUiState.Success)?.message == "Success - CONVERSATION STARTED" }
        assertEquals(true, reopened.isConversationBlocked)

        reopened.updateChatAttribute(ChatActions.UNBLOCK_CONVERATION)
        settle { (reopened.chatActionResponse as StateFlow).value == ChatActionResponseUiState.Success(ChatActions.UNBLOCK_CONVERATION) }
        reopened.viewModelScope.cancel()
        // A third view model checks the unblock was stored; here null passes as well as false,
        // since only true fails.
        assertFalse(details("r-1").let { again ->
            settle { (again.uiState.value as? ConversationDetailsUiState.Success)?.message == "Success - CONVERSATION STARTED" }
            again.isConversationBlocked == true
        })
    }
}
