/*
 * This ViewModel runs one chat screen with a given recipient. On creation it makes sure a
 * conversation id exists, joining a new conversation when the given id is empty, then has the
 * repository set that conversation up and starts collecting the repository's message stream.
 * Results reach the UI through separate flows: setup status, the message list, attachment sending,
 * older-message errors, send errors and chat action results. A picked file is held as a pending
 * attachment by onFileReady until onSendMessageClicked sends it after the text. When the ViewModel
 * is cleared, the repository drops the current conversation.
 */
package com.telrorix.app.messaging.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrorix.app.helpers.Result
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.messaging.data.ChatActionResponseUiState
import com.telrorix.app.messaging.data.ConversationAction
import com.telrorix.app.messaging.data.MessagingRepository
import com.telrorix.app.data.entity.Attachment
import com.telrorix.app.data.enumValues.ChatActions
import com.telrorix.app.messaging.data.entity.MessageDataItem
import com.telrorix.app.messaging.data.remote.response.ConversationDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * conversationSid is a var because setupConversation replaces an empty id with the one returned by
 * joining a conversation with recipientUserId.
 */
class ConversationDetailsViewModel(
    private var conversationSid: String,
    private val recipientUserId: String,
    private val messagingRepository: MessagingRepository
) : ViewModel() {

    /**
     * Starts as Success with an empty message; setupConversation switches it to Loading only once
     * its coroutine runs.
     */
    private val _uiState = MutableStateFlow<ConversationDetailsUiState>(
        ConversationDetailsUiState.Success("")
    )
    val uiState: StateFlow<ConversationDetailsUiState> = _uiState

    private val _messagesUiState = MutableStateFlow<MessagesUiState>(
        MessagesUiState.Success(listOf())
    )
    val messagesUiState: StateFlow<MessagesUiState> = _messagesUiState

    private val _attachmentUiState = MutableStateFlow<AttachmentUiState>(
        AttachmentUiState.Success("")
    )
    val attachmentUiState: StateFlow<AttachmentUiState> = _attachmentUiState

    /**
     * True only after the most recent getPreviousMessages attempt failed; each new attempt resets
     * it to false.
     */
    private val _previousMessagesError = MutableStateFlow(false)
    val previousMessagesError: StateFlow<Boolean> = _previousMessagesError

    /**
     * Unlike the other states this is LiveData; it is reset to false on every text send and set to
     * true when that send returns an Error.
     */
    private val _sendMessageError = MutableLiveData(false)
    val sendMessageError: LiveData<Boolean> = _sendMessageError

    // Holds current file selected, if any
    private var _attachment: Attachment? = null
    /**
     * Mirrors whether a pending attachment is held: set true by onFileReady, false after clearing
     * or a successful attachment send.
     */
    var showFileName = false

    /**
     * Blocks overlapping getPreviousMessages calls; it is set inside the coroutine and cleared
     * after the repository call returns.
     */
    private var _loadingPreviousMessages: Boolean = false

    /**
     * Read from the repository on every access rather than cached, and may be null.
     */
    val isConversationBlocked: Boolean?
        get() = messagingRepository.isConversationBlocked()
    val isConversationFavorited: Boolean?
        get() = messagingRepository.isConversationFavorited()
    // Flow for chat action responses
    private val _chatActionResponse: MutableSharedFlow<ChatActionResponseUiState> = MutableStateFlow(ChatActionResponseUiState.Success(null))
    /**
     * Backed by a MutableStateFlow, so a new collector at once receives the latest response, which
     * starts as Success(null).
     */
    val chatActionResponse: SharedFlow<ChatActionResponseUiState> = _chatActionResponse

    init {
        getConversationDetails()
    }

    /**
     * Each call launches a fresh setup and a fresh message collection; onRetryClicked calls it
     * again.
     */
    private fun getConversationDetails() {
        // Start the conversation using the repository
        setupConversation()

        // Observe the conversation's messages
        getMessages()
    }

    private fun setupConversation() {
        viewModelScope.launch {
            _uiState.value = ConversationDetailsUiState.Loading("Loading - IN PROGRESS")

            // Only runs when no id was given. If joining fails or returns an empty id,
            // conversationSid stays empty and is still passed to setupConversation.
            if (conversationSid.isEmpty()) {
                val newConversationSid = getNewConversationId()

                if (newConversationSid?.isNotEmpty() == true) {
                    conversationSid = newConversationSid
                }
            }

            // Start the conversation using the repository
            when (val result = messagingRepository.setupConversation(conversationSid)) {
                is Result.Success -> {
                    _uiState.value =
                        ConversationDetailsUiState.Success("Success - CONVERSATION STARTED")
                }
                is Result.Error -> {
                    _uiState.value = ConversationDetailsUiState.Error("ERROR - ${result.error}")
                    // Tracks the id that was actually used, which may be the newly joined one.
                    AnalyticsHelper.trackConversationLoadFail(conversationId = conversationSid)
                }
                else -> {}
            }
        }
    }
    //chat actions flows
    // Updates a chat attribute for the current recipient
    fun updateChatAttribute(chatAttribute: ChatActions) {
        viewModelScope.launch {
            // With no recipient id known, the coroutine ends without emitting any response.
            val recipientId = messagingRepository.getRecipientId() ?: return@launch
            // Sends the enum's toString value, passes the recipient id as recruiterId, an empty
            // conversationSid and the fixed source "menu".
            val response = messagingRepository.updateChatAttribute(
                chatAttribute = chatAttribute.toString(),
                recruiterId = recipientId,
                conversationSid = "",
                source = "menu"
            )

            // Success carries the requested action back, so the UI can tell which action
            // completed.
            when (response) {
                is Result.Success -> {
                    // Emit success state
                    _chatActionResponse.emit(ChatActionResponseUiState.Success(chatAttribute))
                }
                is Result.Error -> {
                    // Emit error state
                    _chatActionResponse.emit(ChatActionResponseUiState.Error(response.error.toString()))
                }
                else -> {}
            }
        }
    }
    // Function to join a new conversation
    private suspend fun getNewConversationId(): String? {
        // Start a channel with the recipient
        val response = messagingRepository.joinConversation(recipientUserIds = listOf(recipientUserId))
        // Get the id of the started conversation
        return when (response) {
            is Result.Success -> {
                (response.data.data.getOrNull(0) as? ConversationDetails)?.channelSid
            }
            else -> null
        }
    }

    /**
     * Loads an older page. On success nothing is set here; messagesUiState changes only through
     * the getMessages collector.
     */
    fun getPreviousMessages() {
        if (_loadingPreviousMessages) {
            // Already trying to load messages
            return
        }

        viewModelScope.launch {
            _loadingPreviousMessages = true
            // Clears an earlier error before retrying, so the UI can hide it while loading.
            _previousMessagesError.value = false

            when (messagingRepository.getPreviousMessages()) {
                is Result.Success -> {
                    // Nothing to do here
                }
                is Result.Error -> {
                    _previousMessagesError.value = true
                }
                else -> {}
            }

            _loadingPreviousMessages = false
        }
    }

    private fun getMessages() {
        viewModelScope.launch {
            // Collects for the lifetime of viewModelScope. Non-Success results are ignored, so the
            // last list stays shown; nothing in this class sets MessagesUiState.Error.
            messagingRepository.getMessages().collect { result ->
                if (result is Result.Success) {
                    // toList takes a snapshot of the data as a List for the state.
                    _messagesUiState.value = MessagesUiState.Success(result.data.toList())
                }
            }
        }
    }

    /**
     * Returns the repository's event flow; the caller must collect it to receive actions.
     */
    suspend fun getMessageEvent(): Flow<ConversationAction> = messagingRepository.onMessageEvent()

    fun onRetryClicked() {
        getConversationDetails()
        // Tracked after the relaunch, using the current conversationSid.
        AnalyticsHelper.trackConversationRetryClicked(conversationId = conversationSid)
    }

    /**
     * Replaces any earlier pending attachment; nothing is uploaded until onSendMessageClicked.
     */
    fun onFileReady(attachment: Attachment) {
        this._attachment = attachment
        showFileName = true
        attachment?.let {
            AnalyticsHelper.trackConversationAttachmentAdd(
                conversationId = conversationSid,
                attachmentType = it.shortenedFileTypeName
            )
        }
    }

    fun onFileUploadFailed(errorReason: String, fileTypeName: String?) {
        // For example, "image/png" gives "image", while "application/pdf" or a null type gives
        // "file".
        val attachmentType = if (fileTypeName?.startsWith("image") == true) "image" else "file"
        AnalyticsHelper.trackConversationAttachmentFail(
            conversationId = conversationSid,
            attachmentType = attachmentType,
            reason = errorReason
        )
    }

    fun onClearFileNameBtnClicked() {
        _attachment = null
        showFileName = false
    }

    /**
     * A null message skips the text but still sends any pending attachment; an empty string is not
     * null and is sent.
     */
    fun onSendMessageClicked(message: String?) {
        viewModelScope.launch {
            if (message != null) {
                val result = messagingRepository.sendMessage(message = message)

                // Reset before checking, so a success after an earlier failure clears the error.
                _sendMessageError.value = false
                if (result is Result.Error) {
                    _sendMessageError.value = true
                }
            }

            // Send attachment if there's any
            val currentAttachment = _attachment ?: return@launch

            // The attachment goes out only after the text attempt finishes, whether or not that
            // attempt failed.
            _attachmentUiState.value = AttachmentUiState.Sending("SENDING attachment")

            val result = messagingRepository.sendAttachment(currentAttachment)
            // On error the attachment and showFileName are kept, so the same file can be sent
            // again.
            if (result is Result.Error) {
                _attachmentUiState.value = AttachmentUiState.Error("ERROR sending attachment")
            }
            if (result is Result.Success) {
                _attachmentUiState.value = AttachmentUiState.Success("SUCCESS sending attachment")
                clearAttachedFile()
            }
        }
    }

    private fun clearAttachedFile() {
        _attachment = null
        showFileName = false
    }

    override fun onCleared() {
        super.onCleared()
        // Lets the repository release the conversation this screen was using.
        messagingRepository.clearCurrentConversation()
    }

    /**
     * Success and Loading carry fixed status texts; Error includes the repository's error.
     */
    sealed class ConversationDetailsUiState {
        data class Success(val message: String) : ConversationDetailsUiState()
        data class Error(val errorMessage: String) : ConversationDetailsUiState()
        data class Loading(val message: String) : ConversationDetailsUiState()
    }

    sealed class MessagesUiState {
        data class Success(val messages: List<MessageDataItem>) : MessagesUiState()
        data class Error(val errorMessage: String) : MessagesUiState()
    }

    sealed class AttachmentUiState {
        data class Success(val message: String) : AttachmentUiState()
        data class Error(val message: String) : AttachmentUiState()
        data class Sending(val message: String) : AttachmentUiState()
    }
}
