/*
 * Connects the messaging screens to a Twilio Conversations client and a remote data source,
 * keeping one open conversation at a time with its messages in a newest-first list.
 * setupConversation must run before paging, sending or the attribute queries, since those read the
 * stored conversation and message list. getConversations caches the conversation list and
 * registers a client listener, and that listener's updates become per-conversation events. Results
 * go out through a rendezvous channel for message lists and shared flows for events, with many
 * sends launched on a repository-owned IO scope that logs failures instead of throwing them.
 */
package com.telrorix.app.messaging.data

import android.util.Log
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.extensions.ConversationsException
import com.telrorix.app.extensions.TAG
import com.telrorix.app.extensions.getConversation
import com.telrorix.app.extensions.getLastMessages
import com.telrorix.app.extensions.getMessagesBefore
import com.telrorix.app.extensions.sendMessage
import com.telrorix.app.extensions.waitForSynchronization
import com.telrorix.app.helpers.Result
import com.telrorix.app.helpers.Result.Error
import com.telrorix.app.helpers.Result.Success
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.data.entity.Attachment
import com.telrorix.app.data.enumValues.ChatActions
import com.telrorix.app.messaging.data.entity.ConversationDataItem
import com.telrorix.app.messaging.data.entity.MessageDataItem
import com.telrorix.app.messaging.data.entity.UpdateChatAttributeAction
import com.telrorix.app.data.networkResponses.FileUploadResponse
import com.telrorix.app.messaging.data.remote.response.JoinConversationResponse
import com.telrorix.app.messaging.data.remote.response.UserProfilesData
import com.telrorix.app.util.networkUtils.createMultiPartRequest
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import com.twilio.conversations.extensions.getUnreadMessagesCount
import com.twilio.conversations.extensions.setAllMessagesRead
import com.twilio.conversations.extensions.setLastReadMessageIndex
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.MultipartBody
import org.json.JSONObject

class DefaultMessagingRepository(
    private val conversationsClientWrapper: ConversationsClientWrapper,
    private val messagingRemoteDataSource: MessagingDataSource,
    dispatchers: DispatcherProvider = DefaultDispatcherProvider()
) : MessagingRepository {
    /**
     * SupervisorJob keeps one failed child from cancelling the others, so later listener callbacks
     * can still launch. Nothing in this class cancels the scope.
     */
    private val _repositoryScope = CoroutineScope(dispatchers.io() + SupervisorJob())
    /**
     * Null until getConversations succeeds. deleteConversation narrows it, and
     * onLastMessageUpdated uses it to tell known conversations from new ones.
     */
    private var _conversations: List<ConversationDataItem>? = null
    /**
     * Set only by a successful setupConversation and reset by clearCurrentConversation. Paging,
     * sending and the attribute queries all read it.
     */
    internal var _conversation: Conversation? = null
    /**
     * Ordered newest first: index 0 is the newest message and the last element is the oldest. The
     * stream sends this same list object, so collectors see later in-place changes to it.
     */
    internal var _messages = mutableListOf<MessageDataItem>()
    /**
     * A default Channel has no buffer, so send suspends until a collector of getMessages receives.
     * For that reason every send is wrapped in launch rather than awaited inline, and each element
     * reaches only one collector.
     */
    internal val _messagesStream = Channel<Result<List<MessageDataItem>>>()
    /**
     * No replay and no buffer, so emit suspends until every current subscriber has taken the
     * value, and a value emitted with no subscribers is lost.
     */
    internal val _conversationAction = MutableSharedFlow<ConversationAction>()
    val conversationAction: SharedFlow<ConversationAction> = _conversationAction
    private val _updateChatAttribute =
        MutableSharedFlow<UpdateChatAttributeAction>()
    val updateChatAttribute: SharedFlow<UpdateChatAttributeAction> = _updateChatAttribute.asSharedFlow()
    private val _newConversationAdded = MutableSharedFlow<Boolean>()
    val newConversationAdded: SharedFlow<Boolean> = _newConversationAdded

    /**
     * Runs work on the repository scope. The handler only logs an uncaught failure, so the caller
     * never sees it and sibling coroutines keep running.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit): Job = _repositoryScope.launch(
        CoroutineExceptionHandler { _, throwable ->
            Log.e(TAG, ERROR_COROUTINE_FAILED + throwable.message)
        },
        block = block
    )

    /**
     * Attached only to the open conversation, and moved from one conversation to the next by
     * setupConversation and clearCurrentConversation.
     */
    private val conversationListener = object : ConversationListener {
        override fun onMessageAdded(message: Message) {
            val messageDataItem = message.toMessageDataItem()
            // Must run before the insert below, because trackNewMessage reads the list size to
            // decide whether this is the first message.
            trackNewMessage(messageDataItem)
            // Inserting at 0 keeps the list newest first, matching the order of setupConversation
            // and getPreviousMessages.
            _messages.add(0, messageDataItem)
            launch {
                _conversationAction.emit(
                    ConversationAction.MessageReceived(messageDataItem)
                )
            }
        }

        override fun onMessageUpdated(message: Message, reason: Message.UpdateReason) {}

        override fun onMessageDeleted(message: Message) {}

        override fun onParticipantAdded(participant: Participant) {}

        override fun onParticipantUpdated(participant: Participant, reason: Participant.UpdateReason) {}

        override fun onParticipantDeleted(participant: Participant) {}

        override fun onTypingStarted(conversation: Conversation, participant: Participant) {}

        override fun onTypingEnded(conversation: Conversation, participant: Participant) {}

        override fun onSynchronizationChanged(conversation: Conversation) {}
    }

    /**
     * Messages from anyone else count as received. The candidate's own messages count as sent, and
     * the third argument is "true" only when the list was empty before this message, for example
     * the first message in a freshly opened empty conversation. Otherwise it is "false".
     */
    private fun trackNewMessage(messageDataItem: MessageDataItem) {
        if (messageDataItem.author != AuthInfo.candidateId) {
            AnalyticsHelper.trackConversationReceiveMessage(
                messageDataItem.conversationSid,
                ATTACHMENT_COUNT_DEFAULT
            )
        } else {
            val isFirstMessageInConversation = _messages.size == 0
            val candidateInitiated = messageDataItem.author == AuthInfo.candidateId
            AnalyticsHelper.trackConversationSendMessage(
                messageDataItem.conversationSid,
                ATTACHMENT_COUNT_DEFAULT,
                (isFirstMessageInConversation && candidateInitiated).toString().lowercase()
            )
        }
    }

    override suspend fun updateChatAttribute(
        chatAttribute: String,
        recruiterId: String,
        conversationSid: String,
        source: String
    ): Result<String> {
        val result = messagingRemoteDataSource.updateChatAttribute(
            chatAttribute,
            recruiterId,
            conversationSid
        )
        // A blank sid falls back to the open conversation's sid, which is null when none is open,
        // so the emitted pair can hold a null sid.
        val sid = if (conversationSid.isBlank()) _conversation?.sid else conversationSid
        // Only a successful remote result is republished. The attribute is matched against the
        // enum names, block and unblock also carry the source, and any other attribute value emits
        // nothing.
        if (result is Result.Success) {
            if (chatAttribute == ChatActions.BLOCK_CONVERSATION.toString()) {
                _updateChatAttribute.emit(
                    UpdateChatAttributeAction.UpdateBlockStatus(
                        Pair(sid, true), source
                    )
                )
            } else if (chatAttribute == ChatActions.UNBLOCK_CONVERATION.toString()) {
                _updateChatAttribute.emit(
                    UpdateChatAttributeAction.UpdateBlockStatus(
                        Pair(sid, false), source
                    )
                )
            } else if (chatAttribute == ChatActions.FAVORITE_CONVERSATION.toString()) {
                _updateChatAttribute.emit(
                    UpdateChatAttributeAction.UpdateFavoriteStatus(
                        Pair(sid, true)
                    )
                )
            } else if (chatAttribute == ChatActions.UNFAVORITE_CONVERSATION.toString()) {
                _updateChatAttribute.emit(
                    UpdateChatAttributeAction.UpdateFavoriteStatus(
                        Pair(sid, false)
                    )
                )
            }
        }
        return result
    }

    override suspend fun getUserProfiles(userIds: List<String>): Result<UserProfilesData> {
        return messagingRemoteDataSource.getUserProfiles(userIds)
    }

    override suspend fun joinConversation(recipientUserIds: List<String>): Result<JoinConversationResponse> {
        return messagingRemoteDataSource.joinConversation(recipientUserIds)
    }

    override suspend fun getConversations(): Result<List<ConversationDataItem>> {
        return try {
            // A missing client or a null conversation list gives an empty list, which is still
            // reported as Success.
            val conversations =
                conversationsClientWrapper.getConversationsClient()?.myConversations?.map {
                    it.toConversationDataItem()
                } ?: listOf()
            // The list is loaded again on every refresh: the listener is taken off first, so the
            // client holds it once and each update is reported once.
            conversationsClientWrapper.getConversationsClient()
                ?.removeListener(clientListener)
            conversationsClientWrapper.getConversationsClient()
                ?.addListener(clientListener)
            // Cached for deleteConversation and for the known-versus-new check in
            // onLastMessageUpdated.
            _conversations = conversations
            Success(conversations)
        } catch (e: ConversationsException) {
            Log.e(TAG, ERROR_CONVERSATIONS_GET + e.message)
            Error(e)
        } catch (e: Exception) {
            Log.e(TAG, ERROR_CONVERSATIONS_GET + e.message)
            Error(ERROR_CONVERSATIONS_GET + e.message)
        }
    }

    /**
     * Conversation Flow: Get -> Synchronize -> listen for messages.
     * Set the conversation and assign the listener.
     */
    override suspend fun setupConversation(conversationSid: String): Result<String> {
        return try {
            // Cleared first, so a failed setup leaves an empty list instead of the previous
            // conversation's messages.
            _messages.clear()
            // The result is null when there is no client, the conversation is not found, or
            // synchronization yields nothing. Each of these leads to the error branch.
            val result = conversationsClientWrapper.getConversationsClient()?.let {
                getConversation(it, conversationSid)?.let { conversation ->
                    waitForSynchronization(conversation)
                }
            }
            if (result != null) {
                // The listener is detached from the previous conversation first, so its new
                // messages are not prepended to this conversation's list.
                _conversation?.removeListener(conversationListener)
                result.addListener(conversationListener)
                _conversation = result
                // Up to 50 of the latest messages, sorted by descending messageIndex so they match
                // the newest-first order of the list.
                getLastMessages(result, 50).sortedByDescending { it.messageIndex }
                    .map { it.toMessageDataItem() }.toMutableList().also {
                        _messages = it
                    }
                // Launched because the rendezvous send would otherwise block setup until some
                // collector of getMessages receives.
                launch {
                    _messagesStream.send(Success(_messages))
                }
                // A "mark read" event is tracked only when there was at least one unread message.
                // The next line then marks everything read either way.
                if (_conversation?.getUnreadMessagesCount()
                        ?.let { it > 0 } == true
                ) AnalyticsHelper.trackConversationMarkRead(
                    conversationSid,
                    "auto"
                )
                _conversation?.setAllMessagesRead()
                // Suspends until every current subscriber receives it. When the sid is null, an
                // empty string is sent.
                _conversationAction.emit(
                    ConversationAction.ConversationOpened(_conversation?.sid ?: "")
                )
                Success(SUCCESS_CONVERSATION_CONNECTED)
            } else {
                Error(ERROR_CONVERSATIONS_GET)
            }
        } catch (e: ConversationsException) {
            Log.e(TAG, ERROR_CONVERSATIONS_SETUP + e.message)
            Error(ERROR_CONVERSATIONS_SETUP + e.message)
        } catch (e: Exception) {
            Log.e(TAG, ERROR_CONVERSATIONS_SETUP + e.message)
            Error(ERROR_CONVERSATIONS_SETUP + e.message)
        }
    }

    override suspend fun getMessages(): Flow<Result<List<MessageDataItem>>> {
        return _messagesStream.receiveAsFlow()
    }

    /**
     * With unreadStatus true, the last-read index is set one below the latest message so that
     * message shows as unread: a last index of 7 becomes 6, and a null index becomes 0. With
     * false, it is set to the latest index itself. Errors are only logged.
     */
    override suspend fun updateLastReadIndex(conversationSid: String, unreadStatus: Boolean) {
        try {
            conversationsClientWrapper.getConversationsClient()?.let {
                val conversation = getConversation(
                    it,
                    conversationSid
                )

                conversation?.setLastReadMessageIndex(
                    if (unreadStatus) (conversation.lastMessageIndex?.minus(
                            1
                        )) ?: 0 else conversation.lastMessageIndex
                )
            }
            // Tracked whenever the status is read, even when no client or conversation was found
            // above.
            if (!unreadStatus) AnalyticsHelper.trackConversationMarkRead(
                conversationSid,
                "manual"
            )
        } catch (e: Exception) {
            Log.e(
                TAG,
                ERROR_UPDATE_LAST_READ_INDEX + e.message
            )
        }
        return
    }

    override suspend fun getPreviousMessages(): Result<String> {
        try {
            // With no loaded message there is nothing older to fetch. The last element is the
            // oldest, because the list is in descending order.
            val indexForLastMessage = _messages.lastOrNull()?.index
                ?: return Success(SUCCESS_PREVIOUS_MESSAGES_NO_MORE)
            // Index 0 is the first message in the conversation, so nothing older can exist.
            if (indexForLastMessage <= 0) {
                return Success(SUCCESS_PREVIOUS_MESSAGES_NO_MORE)
            }
            // With an oldest loaded index of 50, this passes 49 and a count of 25. The batch is
            // sorted descending and appended, so the list stays newest first. With no open
            // conversation an empty batch is appended and success is still reported.
            _messages.addAll(
                _conversation?.getMessagesBefore(
                    indexForLastMessage - 1,
                    25
                )?.map { it.toMessageDataItem() }?.sortedByDescending { it.index }
                    ?: ArrayList<MessageDataItem>()
            )
            // The whole list is re-sent, not just the new batch. Exceptions other than the two
            // caught below reach the caller.
            launch {
                _messagesStream.send(Success(_messages))
            }
            return Success(SUCCESS_PREVIOUS_MESSAGES)
        } catch (e: TimeoutCancellationException) {
            Log.e(
                TAG,
                ERROR_PREVIOUS_MESSAGES + e.message
            )
            return Error(ERROR_PREVIOUS_MESSAGES + e.message)
        } catch (e: ConversationsException) {
            Log.e(
                TAG,
                ERROR_PREVIOUS_MESSAGES + e.message
            )
            return Error(ERROR_PREVIOUS_MESSAGES + e.message)
        }
    }

    override suspend fun sendMessage(message: String?): Result<String> {
        try {
            // A null message sends nothing and still returns Success. With no open conversation a
            // message cannot be sent, which is an error.
            if (message != null && _conversation == null) return Error(ERROR_SEND_MESSAGE + "no conversation")
            // Only a ConversationsException triggers the failure analytics below. Other exceptions
            // are just logged and returned as errors.
            message?.let {
                _conversation?.sendMessage { setBody(message) }
            }
            return Success(SUCCESS_SEND_MESSAGE)
        } catch (e: ConversationsException) {
            handleSendMessageFailAnalytics(e)
            Log.e(TAG, ERROR_SEND_MESSAGE + e.message)
            return Error(ERROR_SEND_MESSAGE + e.message)
        } catch (e: Exception) {
            Log.e(TAG, ERROR_SEND_MESSAGE + e.message)
            return Error(ERROR_SEND_MESSAGE + e.message)
        }
    }

    override suspend fun sendAttachment(attachment: Attachment): Result<String> {
        // The multipart body is built on the IO dispatcher. A throwing builder returns an error at
        // once, and a null part skips the upload and also ends in the error branch.
        return withContext(Dispatchers.IO) {
            val file: MultipartBody.Part? = runCatching {
                createMultiPartRequest(
                    attachment.fileName,
                    attachment.fileByteStream, attachment.fileTypeName
                )
            }.getOrElse { return@withContext Error(ERROR_FILE_UPLOAD) }
            val result: Result<FileUploadResponse>? =
                if (file != null) messagingRemoteDataSource.uploadFileAttachment(file) else null
            if (result is Success) {
                // These attributes let the message carry the uploaded file's location, type, name
                // and key, while its body holds only the filename.
                val messageAttribute =
                    Attributes(
                        JSONObject()
                            .put("url", result.data.shareableUrl)
                            .put("mimetype", result.data.contentType)
                            .put("fileName", result.data.filename)
                            .put("type", "attachment")
                            .put("key", result.data.key)
                            .put("minetype", result.data.contentType)
                    )
                try {
                    // With no open conversation nothing is sent, but Success is still returned.
                    _conversation?.sendMessage {
                        setBody(result.data.filename)
                        setAttributes(messageAttribute)
                    }
                    Success(SUCCESS_FILE_UPLOAD)
                } catch (e: ConversationsException) {
                    Log.e(TAG, ERROR_FILE_UPLOAD + e.message)
                    Error(ERROR_FILE_UPLOAD + e.message)
                } catch (e: Exception) {
                    Log.e(TAG, ERROR_FILE_UPLOAD + e.message)
                    Error(ERROR_FILE_UPLOAD + e.message)
                }
            } else {
                Error(ERROR_FILE_UPLOAD)
            }
        }
    }

    /**
     * These return the same shared flows, so a collector only gets events emitted after it
     * subscribes.
     */
    override suspend fun onMessageEvent(): Flow<ConversationAction> {
        return conversationAction
    }

    override fun onUpdateChatAttribute(): Flow<UpdateChatAttributeAction> {
        return updateChatAttribute
    }

    override suspend fun onNewConversationAdded(): Flow<Boolean> {
        return newConversationAdded
    }

    override suspend fun deleteConversation(conversationSid: String): Result<String> {
        val result = messagingRemoteDataSource.deleteConversation(
            conversationSid
        )
        if (result is Success) {
            // The cache is filtered by the sid returned in the response, not by the argument. Any
            // unsuccessful result becomes an error that names the requested sid.
            _conversations = _conversations?.filterNot {
                it.sid == result.data
            }
            return Success(result.data)
        }
        return Error(ERROR_CONVERSATION_DELETE + conversationSid)
    }

    /**
     * Detaching the listener stops new messages from reaching the list. The message list itself is
     * left as it is.
     */
    override fun clearCurrentConversation() {
        _conversation?.removeListener(conversationListener)
        _conversation = null
    }

    /**
     * Null when no conversation is open or it has no attributes, so callers must handle three
     * states.
     */
    override fun isConversationBlocked(): Boolean? {
        return _conversation?.attributes?.isBlockedByUser()
    }

    override fun isConversationFavorited(): Boolean? {
        return _conversation?.attributes?.isFavoritedByUser()
    }

    /**
     * With exactly one participant, the recipient is read from the conversation attributes as the
     * first listed id that is not the candidate. Otherwise it is the first participant whose
     * identity differs from the candidate. Null when no conversation is open or no other id
     * matches.
     */
    override fun getRecipientId(): String? {
        var recipientId: String? = null
        _conversation?.participantsList?.apply {
            if (this.size == 1) {
                recipientId = _conversation?.attributes?.getParticipants()?.firstOrNull {
                    it != AuthInfo.candidateId
                }
            } else recipientId = this.firstOrNull {
                it.identity != AuthInfo.candidateId
            }?.identity
        }
        return recipientId
    }

    /**
     * The reason is chosen from the error text and the block flags. An unauthorized error with the
     * blocked-by-user flag gives "recipient_blocked", with the blocked-by-other flag gives
     * "sender_blocked", and anything else gives "other". Nothing is tracked when no conversation
     * is open.
     */
    private fun handleSendMessageFailAnalytics(e: ConversationsException) {
        val senderBlocked = _conversation?.attributes?.isBlockedByUser() == true
        val recipientBlocked = _conversation?.attributes?.isBlockedByOther() == true
        val blockedVariant =
            e.errorInfo?.message == "User unauthorized for command" && senderBlocked
        val notBlockedVariant =
            e.errorInfo?.message == "User unauthorized for command" && recipientBlocked
        val conversationId = _conversation?.sid ?: return
        AnalyticsHelper.trackConversationSendMessageFail(
            conversationId,
            ATTACHMENT_COUNT_DEFAULT,
            if (blockedVariant) {
                "recipient_blocked"
            } else if (notBlockedVariant) {
                "sender_blocked"
            } else {
                "other"
            }
        )
    }

    /**
     * Registered by getConversations. Of all its callbacks, only conversation updates do anything.
     */
    private val clientListener = object : ConversationsClientListener {
        override fun onConversationUpdated(
            conversation: Conversation,
            reason: Conversation.UpdateReason
        ) {
            handleOnConversationUpdated(conversation, reason)
        }

        override fun onConversationSynchronizationChange(conversation: Conversation) {}

        override fun onAddedToConversationNotification(conversationSid: String) {
        }

        override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) {
        }

        override fun onError(errorInfo: ErrorInfo) {
        }

        override fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus) {
        }

        override fun onConversationAdded(conversation: Conversation) {
        }

        override fun onConversationDeleted(conversation: Conversation) {
        }

        override fun onNewMessageNotification(
            conversationSid: String,
            messageSid: String,
            messageIndex: Long
        ) {
        }

        override fun onNotificationFailed(errorInfo: ErrorInfo) {
        }

        override fun onNotificationSubscribed() {
        }

        override fun onRemovedFromConversationNotification(conversationSid: String) {
        }

        override fun onTokenAboutToExpire() {
        }

        override fun onTokenExpired() {
        }

        override fun onUserSubscribed(user: User) {
        }

        override fun onUserUnsubscribed(user: User) {
        }

        override fun onUserUpdated(user: User, reason: User.UpdateReason) {
        }
    }

    private fun handleOnConversationUpdated(
        conversation: Conversation,
        reason: Conversation.UpdateReason
    ) {
        // Only changes to the last message or the last-read index are acted on. Every other update
        // reason is ignored.
        when (reason) {
            Conversation.UpdateReason.LAST_MESSAGE -> onLastMessageUpdated(conversation)
            Conversation.UpdateReason.LAST_READ_MESSAGE_INDEX -> onLastReadMessageIndexUpdated(conversation)
            else -> Unit
        }
    }

    /**
     * The open conversation is skipped, because its messages already arrive through
     * conversationListener. For a cached conversation, its latest message is emitted as
     * MessageSent. When the sid is not cached, or the cache is still null, a new-conversation
     * signal is emitted. The elvis runs only in that case, because the launch in let always
     * returns a Job.
     */
    private fun onLastMessageUpdated(conversation: Conversation) {
        if (conversation.sid == _conversation?.sid)
            return
        _conversations?.find { it.sid == conversation.sid }?.let {
            launch {
                val message = getLastMessage(conversation)
                val messageDataItem = message?.toMessageDataItem()
                if (messageDataItem != null) {
                    _conversationAction.emit(
                        ConversationAction.MessageSent(messageDataItem)
                    )
                }
            }
        } ?: launch {
            _newConversationAdded.emit(true)
        }
    }

    private fun onLastReadMessageIndexUpdated(conversation: Conversation) {
        launch {
            val currentIndex = conversation.lastReadMessageIndex
            // Because the list is newest first, this finds the newest loaded message at or below
            // the last-read index. With indices 10, 9, 8 and a last-read index of 9, it picks 9,
            // and it gives null when no loaded message qualifies.
            val lastUnreadDataItem = _messages.firstOrNull {
                it.index <= currentIndex
            }
            _conversationAction.emit(
                ConversationAction.UnreadStatusUpdated(
                    conversation.sid,
                    lastUnreadDataItem
                )
            )
        }
    }

    /**
     * Fetches one message at most. An empty result or an IllegalStateException gives null, and the
     * latter is also logged.
     */
    private suspend fun getLastMessage(conversation: Conversation): Message? {
        return try {
            val messages = getLastMessages(conversation, 1)
            if (messages.isNotEmpty()) messages[0] else null
        } catch (ex: IllegalStateException) {
            Log.e(TAG, ex.message.toString())
            null
        }
    }

    companion object {
        /**
         * Passed as the attachment count in every analytics call here, whether or not the message
         * had an attachment.
         */
        private const val ATTACHMENT_COUNT_DEFAULT = "1"
        private const val ERROR_CONVERSATIONS_GET = "ERROR - Unable to get conversations: "
        private const val ERROR_CONVERSATIONS_SETUP = "ERROR - Unable to setup conversation: "
        private const val ERROR_COROUTINE_FAILED = "ERROR - Coroutine failed: "
        private const val ERROR_PREVIOUS_MESSAGES = "ERROR - Unable to retrieve previous messages: "
        private const val ERROR_SEND_MESSAGE = "ERROR - failed to send message: "
        private const val ERROR_UPDATE_LAST_READ_INDEX =
            "ERROR - Failed to update last read index: "
        private const val ERROR_FILE_UPLOAD = "ERROR - file failed to upload."
        private const val ERROR_CONVERSATION_DELETE = "ERROR - Failed to delete conversation."
        private const val SUCCESS_CONVERSATION_CONNECTED = "SUCCESS - Conversation Connected"
        private const val SUCCESS_PREVIOUS_MESSAGES = "SUCCES - Previous messages collected."
        private const val SUCCESS_PREVIOUS_MESSAGES_NO_MORE = "SUCCESS - No more previous messages."
        private const val SUCCESS_SEND_MESSAGE = "SUCCESS - Message sent."
        private const val SUCCESS_FILE_UPLOAD = "SUCCESS - File uploaded"
    }
}
