package com.telrorix.app.messaging.data

import com.telrorix.app.helpers.Result
import com.telrorix.app.data.entity.Attachment
import com.telrorix.app.messaging.data.entity.ConversationDataItem
import com.telrorix.app.messaging.data.entity.MessageDataItem
import com.telrorix.app.messaging.data.entity.UpdateChatAttributeAction
import com.telrorix.app.messaging.data.remote.response.JoinConversationResponse
import com.telrorix.app.messaging.data.remote.response.UserProfilesData
import kotlinx.coroutines.flow.Flow

/**
 * Handles messaging repository functionality
 */
interface MessagingRepository {
    suspend fun onMessageEvent(): Flow<ConversationAction>
    fun clearCurrentConversation()
    suspend fun getConversations(): Result<List<ConversationDataItem>>
    suspend fun getUserProfiles(userIds: List<String>): Result<UserProfilesData>
    suspend fun getMessages(): Flow<Result<List<MessageDataItem>>>
    suspend fun onNewConversationAdded(): Flow<Boolean>
    suspend fun sendMessage(message: String?): Result<String>
    fun getRecipientId(): String?
    fun onUpdateChatAttribute(): Flow<UpdateChatAttributeAction>
    /**
     * Unlike the data source call, this also takes a source argument.
     */
    suspend fun updateChatAttribute(
        chatAttribute: String,
        recruiterId: String,
        conversationSid: String,
        source: String
    ): Result<String>

    suspend fun joinConversation(
        recipientUserIds: List<String>
    ): Result<JoinConversationResponse>

    suspend fun deleteConversation(conversationSid: String): Result<String>
    suspend fun sendAttachment(attachment: Attachment): Result<String>

    /**
     * Nullable, so callers handle null separately from false.
     */
    fun isConversationBlocked(): Boolean?
    fun isConversationFavorited(): Boolean?

    suspend fun updateLastReadIndex(conversationSid: String, unreadStatus: Boolean)
    suspend fun setupConversation(conversationSid: String): Result<String>

    suspend fun getPreviousMessages(): Result<String>
}
