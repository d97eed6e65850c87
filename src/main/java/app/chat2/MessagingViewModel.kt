package app.chat2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHub
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth2.TokenStore
import app.chat.data.ConversationPreviewDataItem
import app.messaging.ConversationRepository
import app.messaging.ConversationRepositoryContract
import app.messaging.SuccessResult
import app.messaging.remote.UserSessionStore
import com.telrorix.app.messaging.data.remote.response.UserProfilesData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Keeps the conversation list and publishes it through uiState; failures from actions are
 * published through events.
 */
class MessagingViewModel(
    messagingRepository: ConversationRepositoryContract
) : ViewModel() {

    // The repository that handles messaging operations
    internal val repository: ConversationRepositoryContract = messagingRepository

    private var searchQuery: String = ""
    
    /**
     * This is replaced rather than mutated; each change assigns a filtered, sorted list and then
     * emits it.
     */
    internal var conversations: List<ConversationPreviewDataItem> = emptyList()

    
    // Flows for UI state and one-time events
    internal val uiStateFlow = MutableStateFlow<MessagingUIState>(
        ConversationsSuccess(conversations)
    )
    val uiState: StateFlow<MessagingUIState> =
        uiStateFlow.asStateFlow()
    
    /**
     * Because this is a StateFlow, events holds only the latest value, and an event equal to the
     * previous one is not delivered again.
     */
    internal val eventChannel = MutableStateFlow<app.messaging.ViewState>(
        SuccessResult()
    )
    val events: SharedFlow<app.messaging.ViewState> =
        eventChannel.asSharedFlow()
    
    /**
     * Each observer runs in its own coroutine because collect suspends until its flow ends.
     */
    init {
        // Load conversations
        loadConversations()

        // Observe status changes
        viewModelScope.launch {
            observeStatus()
        }

        // Observe incoming messages
        viewModelScope.launch {
            observeMessages()
        }

        // Observe typing status changes; errors from this flow are dropped
        repository.onTypingStatusUpdate()
            .catch { }
            .onEach { typingStatus ->
                val currentState = uiStateFlow.value
                // Typing updates are applied only while a chat state is shown; in any other state
                // they are dropped.
                when (currentState) {
                    is ChatStateSuccess -> {
                        // Check if this typing status is for the current conversation
                        if (currentState.isCreatedSuccessfully != null) {
                            val conversationSid = currentState.isCreatedSuccessfully as String?
                            val typingDataItem = typingStatus as? TypingDataItem
                            // conversationSid is non-null here, so a status that is not a
                            // TypingDataItem never matches.
                            if (conversationSid == typingDataItem?.conversationSid) {
                                viewModelScope.launch {
                                    uiStateFlow.value =
                                        currentState.copy(typingStatus = typingStatus as TypingDataItem)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Collected values are discarded, and the call suspends for as long as the flow runs.
     */
    private suspend fun observeStatus() {
        // Collecting starts the status flow
        repository.observeStatus().collect { _ ->
        }
    }

    private suspend fun observeMessages() {
        // Collecting starts the message flow
        repository.observeAllMessages().collect { _ ->
        }
    }
    
    /**
     * Loads user conversations from the repository.
     * Updates the conversations state and emits appropriate events.
     */
    private fun loadConversations() {
        viewModelScope.launch {
            uiStateFlow.value = LoadingResult("Loading - IN PROGRESS")
            
            when (val result = repository.loadConversations()) {
                is SuccessState -> {
                    val conversationsList = result.data
                    
                    // Empty result: show an empty list
                    if (conversationsList.isEmpty()) {
                        // This does not return, so the code below still runs and ends by emitting
                        // an empty list.
                        uiStateFlow.value = LoadingResult("Loading - COMPLETE")
                        uiStateFlow.value = ConversationsSuccess(emptyList())
                    }
                    
                    // Extract other participant IDs for each conversation
                    val conversationParticipantsMap = conversationsList.associate { conversation ->
                        conversation.sid to if (conversation.participants.size == 1) {
                            // Private conversation - extract participant 
                            conversation.attributesParticipants?.filterNot { it == TokenStore.getCandidateId() } ?: emptyList()
                        } else {
                            // Group conversation - get other participant IDs
                            conversation.participants.filterNot { it.identity == TokenStore.getCandidateId() }.map { it.identity }
                        }
                    }
                    
                    // Fetch user profiles for all conversations
                    val allParticipantIds = conversationParticipantsMap.values.flatten().toSet()
                    // One request covers the ids of all conversations. A failed lookup is reported
                    // as an error; no ids leave every name, initials and image empty.
                    val userProfilesData = fetchUserProfiles(allParticipantIds)
                    if (allParticipantIds.isNotEmpty() && userProfilesData == null) {
                        uiStateFlow.value = LoadingResult("Loading - COMPLETE")
                        uiStateFlow.value = ErrorResult(null)
                        return@launch
                    }
                    
                    // Create enriched conversation items
                    val newList = conversationsList.map { conversationDataItem ->
                        val otherParticipantId = conversationParticipantsMap[conversationDataItem.sid]?.let {
                            // Only the first other participant supplies the name, initials and
                            // image; any others appear only in participantIds.
                            if (it.isNotEmpty()) it[0].toString() else ""
                        } ?: ""
                        val userProfile = if (otherParticipantId.isNotEmpty()) {
                            userProfilesData?.data?.entries?.find { it.key == otherParticipantId }?.value
                        } else null

                        // For example, firstName "Ana" with a null lastName gives "Ana" and "A". A
                        // lastName of "Lee" alone gives " Lee", which is trimmed to "Lee", with
                        // initials "L".
                        ConversationPreviewDataItem(
                            sid = conversationDataItem.sid,
                            userName = userProfile?.let {
                                (if (!it.firstName.isNullOrEmpty()) it.firstName else "") + 
                                (if (!it.lastName.isNullOrEmpty()) " " + it.lastName else "")
                            }?.trim() ?: "",
                            userInitials = userProfile?.let {
                                (if (!it.firstName.isNullOrEmpty()) it.firstName[0].toString() else "") + 
                                (if (!it.lastName.isNullOrEmpty()) it.lastName[0] else "")
                            } ?: "",
                            userImageUrl = userProfile?.profileImageUrl ?: "",
                            lastMessageDate = conversationDataItem.lastMessageDate,
                            lastMessageText = conversationDataItem.lastMessageText,
                            hasUnreadMessages = conversationDataItem.hasUnreadMessages,
                            participantIds = conversationParticipantsMap[conversationDataItem.sid] ?: emptyList(),
                            blockedByUser = conversationDataItem.isBlockedByUser,
                            favoriteByUser = conversationDataItem.isFavoritedByUser,
                            isPrivate  = conversationDataItem.participants.size == 1,
                        )
                    }
                    
                    // Sort conversations and update state
                    conversations = filterAndSort(newList)
                    // COMPLETE is set just before the list, so a collector of this StateFlow may
                    // only see the list.
                    uiStateFlow.value = LoadingResult("Loading - COMPLETE")
                    uiStateFlow.value = ConversationsSuccess(conversations)
                }
                is ErrorState -> {
                    uiStateFlow.value = LoadingResult("Loading - COMPLETE")
                    uiStateFlow.value = ErrorResult(result.error)
                }
                else -> {}
            }
        }
    }
    
    /**
     * Fetches user profiles for the provided participant IDs.
     *
     * @param participantIds Set of user IDs to fetch profiles for
     * @return UserProfilesData containing the fetched profiles, or null if there are no IDs or the operation failed
     */
    private suspend fun fetchUserProfiles(participantIds: Set<String>): UserProfilesData? {
        if (participantIds.isEmpty()) return null

        // These casts throw ClassCastException if the repository or its data source is of another
        // type.
        return when (val result = ((repository as ConversationRepository).remoteDataSource as UserSessionStore)
            .getUserProfile(participantIds.toList())) {
            is SuccessState -> result.data
            else -> null
        }
    }
    
    // ==================== BUSINESS LOGIC ====================
    
    /**
     * Finds a conversation in the local list by its ID.
     */
    private fun findConversation(conversationId: String): ConversationPreviewDataItem? =
        conversations.find { it.sid == conversationId }

    /**
     * Replaces a conversation in the local list with a modified copy, then
     * filters, sorts, and emits the updated list to the UI.
     */
    private fun updateConversationItem(updated: ConversationPreviewDataItem) {
        val newList = conversations.map { if (it.sid == updated.sid) updated else it }
        // Filtering again can remove the updated item when its lastMessageText is empty.
        conversations = filterAndSort(newList)
        uiStateFlow.value = ConversationsSuccess(conversations)
    }

    /**
     * Direct local state update for unread flag changes.
     */
    fun setConversationFlag(conversationId: String, isUnread: Boolean) {
        val convo = findConversation(conversationId) ?: return
        updateConversationItem(convo.copy(hasUnreadMessages = isUnread))
    }

    /**
     * Applies an ActionDataItem to a conversation, reporting it to analytics
     * and updating local state.
     *
     * @param action          the action to apply
     * @param conversationId  the SID of the conversation to update
     * @param entryPoint      optional entry-point description for analytics
     */
    fun applyConversationAction(action: ActionDataItem, conversationId: String, entryPoint: String?) {
        // An unknown id sends no analytics and leaves the state unchanged.
        val convo = findConversation(conversationId) ?: return

        // Each action changes only its own flag
        val updated = when (action) {
            ActionDataItem.Favorite   -> convo.copy(favoriteByUser = true)
            ActionDataItem.UnFavorite -> convo.copy(favoriteByUser = false)
            ActionDataItem.Block      -> convo.copy(blockedByUser = true)
            ActionDataItem.UnBlock    -> convo.copy(blockedByUser = false)
        }

        // Ids other than the current candidate are joined, for example ["12", "34"] becomes "12 |
        // 34".
        val participant = convo.participantIds
            .filter { it != TokenStore.getCandidateId() }
            .joinToString(" | ")
        // Analytics — pass conversation ID and composed participant names
        val conversationIds = conversationId
        when (action) {
            ActionDataItem.Favorite   -> AnalyticsHub.trackers.forEach { it.onConversationFavorited(conversationIds, participant) }
            ActionDataItem.UnFavorite -> AnalyticsHub.trackers.forEach { it.onConversationUnfavorited(conversationIds, participant) }
            // When no entry point is given, block and unblock events report "list".
            ActionDataItem.Block      -> AnalyticsHub.trackers.forEach { it.onConversationBlocked(conversationIds, participant, entryPoint ?: "list") }
            ActionDataItem.UnBlock    -> AnalyticsHub.trackers.forEach { it.onConversationUnblocked(conversationIds, participant, entryPoint ?: "list") }
        }

        // Analytics are sent before the local state changes.
        updateConversationItem(updated)
    }

    /**
     * Filters out empty conversations and sorts by most recent activity.
     */
    fun filterAndSort(list: List<ConversationPreviewDataItem>): List<ConversationPreviewDataItem> {
        // sortedWith is stable, so items with equal lastMessageDate keep their input order.
        return list
            .filter { it.lastMessageText.isNotEmpty() }
            .sortedWith(compareByDescending { it.lastMessageDate })
    }
}
