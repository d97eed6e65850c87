package com.telrorix.app.messaging.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.data.enumValues.ChatActions
import com.telrorix.app.helpers.Result
import com.telrorix.app.messaging.data.MessagingRepository
import com.telrorix.app.messaging.data.entity.ConversationDataItem
import com.telrorix.app.messaging.data.entity.ConversationPreviewDataItem
import com.telrorix.app.messaging.data.remote.response.ProfileDetails

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Lists the candidate's conversations, newest message first, each named after the other
 * participant's profile.
 */
class ConversationsListViewModel(
    private val repository: MessagingRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow<ConversationsListUiState>(
        ConversationsListUiState.Loading("Loading - IN PROGRESS")
    )
    val uiState: StateFlow<ConversationsListUiState> = _uiState

    init {
        getConversations()
        // The repository reports each conversation's new last message (the open one's through
        // its messages) and a conversation it does not hold yet: the list follows them.
        viewModelScope.launch { repository.onMessageEvent().collect { getConversations() } }
        viewModelScope.launch { repository.onNewConversationAdded().collect { getConversations() } }
    }

    fun getConversations() {
        viewModelScope.launch {
            _uiState.value = ConversationsListUiState.Loading("Loading - IN PROGRESS")
            when (val result = repository.getConversations()) {
                is Result.Success -> {
                    // A private conversation names its participants only in its attributes.
                    val otherIds = result.data.associate { conversation ->
                        conversation.sid to if (conversation.participants.size == 1) {
                            conversation.attributesParticipants?.filterNot { it == AuthInfo.candidateId } ?: emptyList()
                        } else {
                            conversation.participants.map { it.identity }.filterNot { it == AuthInfo.candidateId }
                        }
                    }
                    val ids = otherIds.values.flatten().distinct()
                    val profilesResult = if (ids.isEmpty()) null else repository.getUserProfiles(ids)
                    if (profilesResult is Result.Error) {
                        _uiState.value = ConversationsListUiState.Error("ERROR - ${profilesResult.error}")
                        return@launch
                    }
                    val profiles = (profilesResult as? Result.Success)?.data?.data
                    _uiState.value = ConversationsListUiState.Success(
                        result.data.map { conversation ->
                            val recipientIds = otherIds[conversation.sid] ?: emptyList()
                            conversation.toPreview(recipientIds, profiles?.get(recipientIds.firstOrNull()) as? ProfileDetails)
                        }.filter { it.lastMessageText.isNotEmpty() }
                            .sortedByDescending { it.lastMessageDate }
                    )
                }
                is Result.Error -> _uiState.value = ConversationsListUiState.Error("ERROR - ${result.error}")
                else -> {}
            }
        }
    }

    /**
     * A list action on one conversation: chatAttribute 1 favorite, 2 unfavorite, 3 block,
     * 4 unblock (ChatActions in declaration order). The list reloads once the server took it.
     */
    fun updateChatAttribute(chatAttribute: Int, recruiterId: String, conversationSid: String) {
        viewModelScope.launch {
            val action = ChatActions.values()[chatAttribute - 1].toString()
            if (repository.updateChatAttribute(action, recruiterId, conversationSid, "list") is Result.Success) getConversations()
        }
    }

    /** The list's delete action: the conversation leaves the list once the server removed it. */
    fun deleteConversation(conversationSid: String) {
        viewModelScope.launch {
            if (repository.deleteConversation(conversationSid) is Result.Success) getConversations()
        }
    }

    /** The list's read/unread action: moves the candidate's last read index, then reloads the list. */
    fun updateConversationFlag(conversationSid: String, isUnread: Boolean) {
        viewModelScope.launch {
            repository.updateLastReadIndex(conversationSid, isUnread)
            getConversations()
        }
    }

    /**
     * A recipient with no profile is shown as deleted, with an empty name.
     */
    private fun ConversationDataItem.toPreview(recipientIds: List<String>, profile: ProfileDetails?) =
        ConversationPreviewDataItem(
            sid = sid,
            senderFullName = profile?.let { "${it.firstName} ${it.lastName}".trim() } ?: "",
            senderInitials = profile?.let { it.firstName.take(1) + it.lastName.take(1) } ?: "",
            senderProfileImageUrl = profile?.profileImageUrl ?: "",
            lastMessageDate = lastMessageDate,
            lastMessageText = lastMessageText,
            hasUnreadMessages = hasUnreadMessages,
            participantIds = recipientIds,
            blockedByUser = isBlockedByUser,
            favoriteByUser = isFavoritedByUser,
            recipientDeleted = profile == null
        )

    sealed class ConversationsListUiState {
        data class Success(val conversations: List<ConversationPreviewDataItem>) : ConversationsListUiState()
        data class Error(val errorMessage: String) : ConversationsListUiState()
        data class Loading(val message: String) : ConversationsListUiState()
    }
}
