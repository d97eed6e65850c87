package com.telrorix.app.messaging

import android.content.SharedPreferences
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.data.enumValues.ChatActions
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobs.R
import com.telrorix.app.messaging.data.ChatActionResponseUiState
import com.telrorix.app.messaging.data.ConversationAction
import com.telrorix.app.messaging.data.MessagingRepository
import com.telrorix.app.messaging.data.entity.ConversationPreviewDataItem
import com.telrorix.app.messaging.data.entity.MessageDataItem
import com.telrorix.app.messaging.ui.MessagesAdapter
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel.ConversationDetailsUiState
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel.MessagesUiState
import com.telrorix.app.messaging.viewmodels.ConversationsListViewModel
import com.telrorix.app.messaging.viewmodels.ConversationsListViewModel.ConversationsListUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The conversation jobs through messagingModule's view models and repository, against the local
 * server and the Conversations stand-in, as candidate c-1001. CH-seed-2 (with recruiter r-3) holds
 * 60 messages, indexes 0..59.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessagingJobsTest {
    @Before
    fun koin() = MessagingTestSupport.startMessaging()

    @After
    fun stop() = stopKoin()

    private fun settle(until: () -> Boolean) = MessagingTestSupport.settle(until)

    private fun details(recipientId: String, sid: String = ""): ConversationDetailsViewModel =
        GlobalContext.get().get<ConversationDetailsViewModel> { parametersOf(recipientId, sid) }.also { vm ->
            settle { (vm.uiState.value as? ConversationDetailsUiState.Success)?.message == "Success - CONVERSATION STARTED" }
        }

    private fun messages(vm: ConversationDetailsViewModel): List<MessageDataItem> =
        (vm.messagesUiState.value as MessagesUiState.Success).messages

    private fun listed(): List<ConversationPreviewDataItem> {
        val list: ConversationsListViewModel = GlobalContext.get().get()
        settle { list.uiState.value is ConversationsListUiState.Success }
        return (list.uiState.value as ConversationsListUiState.Success).conversations
    }

    private fun repository(): MessagingRepository = GlobalContext.get().get()

    @Test
    fun anOpenedConversationShowsItsLatestFiftyMessagesAndOlderOnesOnRequest() {
        val viewModel = details("r-3", "CH-seed-2")
        settle { messages(viewModel).size == 50 }
        assertEquals("Interview note 60", messages(viewModel).first().body)
        assertEquals(10L, messages(viewModel).last().index)

        viewModel.getPreviousMessages()

        settle { messages(viewModel).size == 60 }
        assertEquals((59L downTo 0L).toList(), messages(viewModel).map { it.index })
        assertFalse(viewModel.previousMessagesError.value)
        viewModel.viewModelScope.cancel()
    }

    @Test
    fun theBubblesShowSentAndReceivedMessagesAndTheirEndLoadsOlderOnes() {
        val viewModel = details("r-3", "CH-seed-2")
        settle { messages(viewModel).size == 50 }
        val context: Context = ApplicationProvider.getApplicationContext()
        val adapter = MessagesAdapter("c-1001", viewModel)
        val recycler = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        adapter.submitList(messages(viewModel))
        settle { adapter.itemCount == 50 }
        fun row(position: Int): View =
            adapter.createViewHolder(recycler, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView

        // The newest message (index 59) is the candidate's own, the one before it the recruiter's.
        assertEquals("Interview note 60", row(0).findViewById<TextView>(R.id.messageBodyTv).text.toString())
        assertEquals("Interview note 59", row(1).findViewById<TextView>(R.id.message_body_tv).text.toString())
        // The last row of a conversation with older messages is the loading row; showing it loads them.
        assertEquals(View.VISIBLE, row(49).findViewById<View>(R.id.previous_messages_pb).visibility)
        settle { messages(viewModel).size == 60 }
        assertEquals(0L, messages(viewModel).last().index)
        viewModel.viewModelScope.cancel()
    }

    @Test
    fun aFavoritedConversationIsListedAsFavoriteUntilUnfavorited() {
        val viewModel = details("r-3", "CH-seed-2")
        assertEquals(false, viewModel.isConversationFavorited)

        viewModel.updateChatAttribute(ChatActions.FAVORITE_CONVERSATION)
        settle { (viewModel.chatActionResponse as StateFlow).value == ChatActionResponseUiState.Success(ChatActions.FAVORITE_CONVERSATION) }
        assertTrue(listed().single { it.sid == "CH-seed-2" }.favoriteByUser)

        viewModel.updateChatAttribute(ChatActions.UNFAVORITE_CONVERSATION)
        settle { (viewModel.chatActionResponse as StateFlow).value == ChatActionResponseUiState.Success(ChatActions.UNFAVORITE_CONVERSATION) }
        assertFalse(listed().single { it.sid == "CH-seed-2" }.favoriteByUser)
        viewModel.viewModelScope.cancel()
    }

    @Test
    fun aDeletedConversationLeavesTheList() {
        // A conversation with a recruiter the candidate writes to first.
        val viewModel = details("r-7")
        viewModel.onSendMessageClicked("Thanks, not looking right now.")
        settle { listed().any { it.participantIds == listOf("r-7") } }
        val sid = listed().single { it.participantIds == listOf("r-7") }.sid
        viewModel.viewModelScope.cancel()

        assertEquals(Result.Success(sid), runBlocking { repository().deleteConversation(sid) })

        assertTrue(listed().none { it.sid == sid })
    }

    @Test
    fun aConversationMarkedUnreadIsListedUnreadUntilMarkedRead() {
        runBlocking { repository().updateLastReadIndex("CH-seed-2", true) }
        assertTrue(listed().single { it.sid == "CH-seed-2" }.hasUnreadMessages)

        runBlocking { repository().updateLastReadIndex("CH-seed-2", false) }
        assertFalse(listed().single { it.sid == "CH-seed-2" }.hasUnreadMessages)
    }

    @Test
    fun aConversationMarkedReadIsReportedOnceHoweverOftenTheListWasLoaded() {
        val repository = repository()
        // The list loads, then refreshes.
        runBlocking { repository.getConversations(); repository.getConversations() }
        val updates = java.util.concurrent.CopyOnWriteArrayList<ConversationAction>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch {
            repository.onMessageEvent().collect { if (it is ConversationAction.UnreadStatusUpdated) updates.add(it) }
        }

        runBlocking { repository.updateLastReadIndex("CH-seed-2", false) }

        settle { updates.isNotEmpty() }
        // A repeated report would follow within milliseconds.
        Thread.sleep(1000)
        assertEquals(listOf("CH-seed-2"), updates.map { (it as ConversationAction.UnreadStatusUpdated).conversationSid })
        collecting.cancel()
    }
}
