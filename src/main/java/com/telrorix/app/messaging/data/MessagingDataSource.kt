package com.telrorix.app.messaging.data

import com.telrorix.app.helpers.Result
import com.telrorix.app.data.networkResponses.FileUploadResponse
import com.telrorix.app.messaging.data.remote.response.JoinConversationResponse
import com.telrorix.app.messaging.data.remote.response.UserProfilesData
import okhttp3.MultipartBody

/**
 * Every call wraps its outcome in Result, so callers check for Success before reading data.
 */
interface MessagingDataSource {
    suspend fun joinConversation(
        recipientUserIds: List<String>
    ): Result<JoinConversationResponse>

    suspend fun getTwilioToken(): Result<String>

    suspend fun getUserProfiles(userIds: List<String>): Result<UserProfilesData>

    suspend fun getUnreadMessagesCount(): Result<Int>

    suspend fun deleteConversation(conversationSid: String): Result<String>

    /**
     * The shareable URL in the upload response becomes the body of the attachment message.
     */
    suspend fun uploadFileAttachment(
        attachment: MultipartBody.Part
    ): Result<FileUploadResponse>

    suspend fun updateChatAttribute(
        chatAttribute: String,
        recruiterId: String,
        conversationSid: String
    ): Result<String>
}
