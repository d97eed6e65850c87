/*
 * Serves the messaging data source contract from local SharedPreferences rather than from the
 * network. Only the token read touches storage: it looks up one stored string and wraps it in a
 * success result. The chat attribute update does no storage or network work and reports success
 * with an empty string whatever arguments it receives.
 */
package com.telrorix.app.messaging.data.local

import android.content.SharedPreferences
import com.telrorix.app.helpers.Result
import com.telrorix.app.messaging.data.MessagingDataSource
import com.telrorix.app.data.networkResponses.FileUploadResponse
import com.telrorix.app.messaging.data.remote.response.JoinConversationResponse
import com.telrorix.app.messaging.data.remote.response.UserProfilesData
import okhttp3.MultipartBody

/**
 * Local datasource that reads the token from the user preferences
 */

class MessagingLocalDataSource(
    private val userPreferences: SharedPreferences,
) : MessagingDataSource {

    override suspend fun getTwilioToken(): Result<String> {
        // A missing key returns the empty default, and the elvis guards the platform-typed
        // nullable return, so this method never produces an error result.
        val token = userPreferences.getString("twilio_token", "") ?: ""
        return Result.Success(token)
    }

    override suspend fun getUnreadMessagesCount(): Result<Int> {
        TODO("Not yet implemented")
    }

    override suspend fun updateChatAttribute(
        chatAttribute: String,
        recruiterId: String,
        conversationSid: String
    ): Result<String> {
        return Result.Success("")
    }

    override suspend fun getUserProfiles(userIds: List<String>): Result<UserProfilesData> {
        TODO("Not yet implemented")
    }

    override suspend fun joinConversation(recipientUserIds: List<String>): Result<JoinConversationResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteConversation(conversationSid: String): Result<String> {
        TODO("Not yet implemented")
    }

    override suspend fun uploadFileAttachment(attachment: MultipartBody.Part): Result<FileUploadResponse> {
        TODO("Not yet implemented")
    }
}
