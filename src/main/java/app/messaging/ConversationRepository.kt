package app.messaging

import android.util.Log
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState
import app.chat.ContinuationCallback
import app.chat.ConversationException
import app.chat.ConversationExtensions
import app.chat.helpers.ChatHelpers
import app.config2.SdkInitializer
import com.telrorix.app.extensions.TAG
import app.chat.data.ConversationDataItem
import app.messaging.model.ConversationStatusChanged
import app.messaging.model.ConversationStatusWithDetails
import app.chat.data.MessageDataItem
import app.messaging.remote.DeleteConversationCall
import app.messaging.remote.UpdateChatAttributeCall
import app.messaging.remote.UserSessionStore
import app.text.EnumNames
import analytics.AnalyticsHub
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.getUnreadMessagesCount
import com.twilio.conversations.extensions.setAllMessagesRead
import com.twilio.conversations.extensions.setLastReadMessageIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Holds the state of one open chat (the conversation, its listener and a window of loaded
 * messages) plus a cached conversation list. It publishes changes through one channel and three
 * shared flows. setupConversation must run before sendMessage and loadPreviousMessages, because
 * those two read the conversation and messages fields that it fills.
 */
class ConversationRepository(
    private val conversationsClientWrapper: ConversationsManager,
    private val messagingRemoteDataSource: MessagingRemoteDataSource
) : ConversationRepositoryContract {
    /**
     * Stays null until loadConversations succeeds, and deleteConversation filters it in place
     * afterwards.
     */
    private var conversations: List<ConversationDataItem>? = null
    /**
     * Holds the open conversation, the only one that has conversationListener attached; it is
     * replaced on each setupConversation.
     */
    private var conversation: Conversation? = null
    /**
     * Kept newest first (highest message index at the front), so older pages are appended at the
     * end.
     */
    private var messages: ArrayList<MessageDataItem> = ArrayList()
    /**
     * Background coroutines started through launch run here on the Default dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SdkInitializer.createJob())

    /**
     * Created with no capacity (rendezvous), so each send suspends until a receiver takes the
     * event; callers therefore send from a separate coroutine.
     */
    val messageEvents: Channel<SDKEvent> = Channel()
    /**
     * With zero replay, a collector that subscribes after an emit never sees that value.
     */
    private val sidFlow = MutableSharedFlow<ConversationConnected>(0)
    val sidFlowReadOnly = sidFlow as SharedFlow<ConversationConnected>

    /**
     * Receives ConversationStatusWithDetails and ConversationStatusChanged events from
     * updateConversationStatus, only after a successful remote update.
     */
    private val typingStatusFlow = MutableSharedFlow<TypingStatus>(0)
    val typingStatusFlowReadOnly = typingStatusFlow.asSharedFlow()

    /**
     * Uses zero replay, like the other flows: late subscribers miss earlier read states.
     */
    private val readStatusFlow = MutableSharedFlow<UiState?>(0)
    val readStatusFlowReadOnly = readStatusFlow as SharedFlow<UiState?>

    /**
     * This single instance is moved between conversations, so at most one conversation reports to
     * it at a time.
     */
    private val conversationListener: ChatMessageListener = ChatMessageListener(this)
    private val clientListener = ChatConversationListener(this)

    /**
     * Asks for one message and returns it, or null when the conversation has none or the lookup
     * throws IllegalStateException.
     */
    suspend fun getLastMessage(conversation: Conversation): Message? {
        return try {
            val lastMessages = ConversationExtensions.getLastMessages(conversation, 1)
            if (lastMessages.isNotEmpty()) lastMessages[0] else null
        } catch (e: IllegalStateException) {
            Log.e(this.TAG, e.message.toString())
            null
        }
    }

    /**
     * The three null checks return early with ErrorState before any listener is moved, so a failed
     * lookup leaves the previous conversation still attached.
     */
    override suspend fun setupConversation(sid: String): UiState {
        return try {
            // Clearing first means a failed setup leaves an empty message list rather than
            // messages from the previous chat.
            messages.clear()
            val client: ConversationsClient =
                conversationsClientWrapper.getClient() ?: return ErrorState("ERROR - Unable to get conversations: ")
            val fetchedConversation: Conversation =
                suspendCancellableCoroutine<Conversation?> { continuation ->
                    client.getConversation(sid, ContinuationCallback(continuation, 0))
                } ?: return ErrorState("ERROR - Unable to get conversations: ")
            val chatConversation: Conversation =
                ConversationExtensions.waitForSynchronization(fetchedConversation)
                    ?: return ErrorState("ERROR - Unable to get conversations: ")
            // The listener is detached from the old conversation before it is attached to the new
            // one, so events from the previous chat stop arriving.
            conversation?.removeListener(conversationListener)
            chatConversation.addListener(conversationListener)
            conversation = chatConversation
            // Loads at most 50 messages. For example, indexes 0..120 yield 120 down to 71, so the
            // last element (71) is the oldest one loaded and becomes the paging anchor.
            messages = ArrayList(
                ConversationExtensions.getLastMessages(chatConversation, 50)
                    .sortedByDescending { it.messageIndex }
                    .map {
                        ChatHelpers.toMessageData(it)
                    }
            )
            // The send runs in its own coroutine because the rendezvous channel would otherwise
            // suspend setup until someone receives.
            launch {
                messageEvents.send(SDKEvent.MessagesLoaded())
            }
            // The count is read before setAllMessagesRead; after that call it would no longer show
            // the unread messages, and the "auto" read event would never be logged.
            val unreadCount: Long? = conversation?.getUnreadMessagesCount()
            if (unreadCount != null && unreadCount > 0L) {
                AnalyticsHub.logConversationRead(sid, "auto")
            }
            conversation?.setAllMessagesRead()
            // Falls back to an empty sid if the conversation field is null at this point.
            sidFlow.emit(ConversationConnected(conversation?.sid ?: ""))
            SuccessState("SUCCESS - Conversation Connected")

        } catch (e: Exception) {
            Log.e(this.TAG, "ERROR - Unable to setup conversation: ${e.message}")
            ErrorState("ERROR - Unable to setup conversation: ${e.message}")
        }
    }

    /**
     * A missing client yields SuccessState with an empty list rather than an error.
     * ConversationException is caught separately so its object is kept in ErrorState, while other
     * exceptions keep only their message.
     */
    suspend fun loadConversations(): UiState {
        return try {
            val client: ConversationsClient? = conversationsClientWrapper.getClient()
            val  collectedConversations = client?.myConversations?.map { conversation ->
                ChatHelpers.toConversationData(conversation) } ?: emptyList()
            // Loaded again on every refresh: the listener is taken off first, so the client holds
            // it once and each update is reported once.
            conversationsClientWrapper.getClient()?.removeListener(clientListener)
            conversationsClientWrapper.getClient()?.addListener(clientListener)
            // The cache is replaced only after the listener swap, so a throw there keeps the old
            // list.
            conversations = collectedConversations
            SuccessState(collectedConversations)
        } catch (e: ConversationException) {
            Log.e(this.TAG, "ERROR - Unable to get conversations: ${e.message}")
            ErrorState(e)
        } catch (e: Exception) {
            Log.e(this.TAG, "ERROR - Unable to get conversations: ${e.message}")
            ErrorState("ERROR - Unable to get conversations: ${e.message}")
        }
    }


    /**
     * A null message skips sending yet still returns SuccessState. A non-null message with no open
     * conversation returns ErrorState.
     */
    override suspend fun sendMessage(message: String?): UiState {
        return try {
            if (message != null) {
                if (conversation == null) {
                    return ErrorState("ERROR - failed to send message: no conversation")
                }
                conversation?.let {
                    ConversationExtensions.sendMessage(
                       it, SendMessageBody(message))
                }
            }
            SuccessState("SUCCESS - Message sent.")

        } catch (e: ConversationException) {
            // Both flags are read from the conversation attributes. A missing conversation or
            // missing attributes counts as false.
            val recipientBlocked =
                conversation?.attributes?.let { ChatHelpers.isRecipientBlocked(it) } == true
            val senderBlocked =
                conversation?.attributes?.let { ChatHelpers.isSenderBlocked(it) } == true
            val unauthorized = e.errorInfo?.message == "User unauthorized for command"
            val conversationSid: String? = conversation?.sid
            if (conversationSid != null) {
                // The recipient check wins when both blocks apply. For example, unauthorized with
                // both flags set reports "recipient_blocked", while a failure that is not an
                // unauthorized error reports "other". Nothing is reported when there is no
                // conversation sid.
                val reason = if (unauthorized && recipientBlocked) {
                    "recipient_blocked"
                } else if (unauthorized && senderBlocked) {
                    "sender_blocked"
                } else {
                    "other"
                }
                for (tracker in AnalyticsHub.trackers) {
                    tracker.onMessageSendFailed(conversationSid, reason)
                }
            }
            Log.e(this.TAG, "ERROR - failed to send message: ${e.message}")
            ErrorState("ERROR - failed to send message: ${e.message}")
        } catch (e: Exception) {
            Log.e(this.TAG, "ERROR - failed to send message: ${e.message}")
            ErrorState("ERROR - failed to send message: ${e.message}")
        }
    }

    /**
     * Every coroutine started here gets a RepositoryExceptionHandler built with this repository.
     */
    override fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return scope.launch(RepositoryExceptionHandler(this), block = block)
    }



    /**
     * Pages backwards from the oldest loaded message. Exceptions other than a timeout or a
     * ConversationException are not caught here and reach the caller.
     */
    override suspend fun loadPreviousMessages(): UiState {
        return try {

            // Index of the last message in the loaded list
            val firstMessage = messages.lastOrNull()?.index
                ?: return SuccessState("SUCCESS - No more previous messages.")

            // Index 0 is the first message of a conversation, so there is nothing older to fetch.
            if (firstMessage <= 0L) {
                return SuccessState("SUCCESS - No more previous messages.")
            }

            // For example, if the oldest loaded index is 71, the SDK is asked for messages before
            // 70.
            val messagesBefore = firstMessage - 1
            val messagesFromSDK: List<Message>? = conversation?.let {
               ConversationExtensions.getMessagesBefore(it, messagesBefore)
            }
            val messagesMapped = if (messagesFromSDK != null) {
                messagesFromSDK.map {
                    ChatHelpers.toMessageData(it) }
                    .toMutableList().sortedByDescending { it.index }
            } else {
                emptyList()
            }

            // The new page is sorted newest first and appended after the existing messages, which
            // keeps the whole list in descending index order.
            messages.addAll(messagesMapped)
            launch() {
                messageEvents.send(SDKEvent.PreviousMessages())
            }

            SuccessState("SUCCES - Previous messages collected.")
        } catch (e: TimeoutCancellationException) {
            Log.e(this.TAG, "ERROR - Unable to retrieve previous messages: ${e.message}")
            ErrorState("ERROR - Unable to retrieve previous messages: ${e.message}")
        } catch (e: ConversationException) {
            Log.e(this.TAG, "ERROR - Unable to retrieve previous messages: ${e.message}")
            ErrorState("ERROR - Unable to retrieve previous messages: ${e.message}")
        }
    }

    /**
     * The remote update runs first, and the flow emission depends on its outcome. The result is
     * returned unchanged whether or not an event was emitted.
     */
    override suspend fun updateConversationStatus(
        status: String,
        chatId: String,
        sid: String,
        details: String
    ): UiState {
        val result = getUpdateStatusResult(status, chatId, sid)
        // This shadows the parameter: a blank sid is replaced by the open conversation's sid for
        // the emitted event only, while the remote call above received the original value.
        val sid: String? = sid.ifBlank {
            conversation?.sid
        }
        // Status events are published only after the remote update succeeded
        if (result is SuccessState) {
            // Keys 3 and 4 produce events that carry details, and keys 1 and 2 produce events
            // without them. Within each pair the first key maps to true and the second to false.
            // Any other status emits nothing.
            if (status == EnumNames.keyOf(3)) {
                typingStatusFlow.emit(ConversationStatusWithDetails(Pair(sid, true), details))
            } else if (status == EnumNames.keyOf(4)) {
                typingStatusFlow.emit(ConversationStatusWithDetails(Pair(sid, false), details))
            } else if (status == EnumNames.keyOf(1)) {
                typingStatusFlow.emit(ConversationStatusChanged(Pair(sid, true)))
            } else if (status == EnumNames.keyOf(2)) {
                typingStatusFlow.emit(ConversationStatusChanged(Pair(sid, false)))
            }
        }

        return result
    }

    /**
     * The data source must be a UserSessionStore, otherwise the cast throws. The call runs on that
     * store's ioDispatcher.
     */
    private suspend fun getUpdateStatusResult(
        status: String,
        chatId: String,
        sid: String
    ): UiState {
        val dataSource = messagingRemoteDataSource as UserSessionStore
        return withContext(dataSource.ioDispatcher) {
            UpdateChatAttributeCall(
                dataSource,
                status, chatId, sid
            ).invoke()
        }
    }


    /**
     * Fetches the conversation by sid on its own, so it does not need or change the open
     * conversation. All errors are logged and swallowed.
     */
    override suspend fun updateLastReadIndex(sid: String, unreadStatus: Boolean) {
        try {
            val client: ConversationsClient? = conversationsClientWrapper.getClient()
            val chatConversation: Conversation? = if (client != null) {
                suspendCancellableCoroutine<Conversation?> { continuation ->
                    client.getConversation(sid, ContinuationCallback(continuation, 0))
                }
            } else {
                null
            }
            chatConversation?.let {
                // Marking unread sets the read index one below the last message. For example, a
                // last index of 20 becomes 19, leaving one message unread, and a missing index
                // gives 0.
                val lastReadIndex: Long = if (unreadStatus) {
                    it.lastMessageIndex?.minus(1L) ?: 0L
                } else {
                    it.lastMessageIndex
                }
                it.setLastReadMessageIndex(lastReadIndex)
            }

            // Only marking a conversation as read is logged, and this runs even when the client or
            // conversation was null.
            if (!unreadStatus){
               AnalyticsHub.logConversationRead(sid, "manual")
            }

        } catch (e: Exception) {
            Log.e(this.TAG, "ERROR - Failed to update last read index: ${e.message}")
        }
    }


    /**
     * On success, the cached list loses the entry whose sid the remote call returned. On any other
     * result, the error text has the requested sid appended.
     */
    suspend fun deleteConversation(sid: String): UiState {
        val result = getDeleteConversationJob(messagingRemoteDataSource as UserSessionStore, sid)

        return when (result) {
            is SuccessState -> {
                // The success payload must be a String sid, or this cast throws.
                val deletedSid = result.data as String

                // Remove the deleted conversation from the cached list
                conversations = conversations?.filter { it.sid != deletedSid }

                SuccessState(result.data)
            }

            else -> {
                ErrorState("ERROR - Failed to delete conversation." + sid)
            }
        }
    }

    /**
     * Uses the same dispatcher rule as getUpdateStatusResult: the remote delete runs on the
     * store's ioDispatcher.
     */
    private suspend fun getDeleteConversationJob(
        dataSource: UserSessionStore,
        sid: String
    ): UiState {
        return withContext(dataSource.ioDispatcher) {
            DeleteConversationCall(
                dataSource, sid
            ).invoke()
        }
    }
}
