/*
 * Implements the messaging data source by calling two remote APIs and wrapping each outcome in
 * Result. Each public suspend method switches to ioDispatcher, builds headers from values it reads
 * from the shared preferences at that moment, calls one API method, and catches exceptions,
 * returning Result.Error. Most calls send the stored JWT and candidate id, while the profile
 * lookup sends only the candidate id. The update and delete calls judge success by HTTP status 204
 * and hand back the conversation sid they were given.
 */
package com.telrorix.app.messaging.data.remote

import android.content.SharedPreferences
import android.util.Log

import com.telrorix.app.extensions.TAG
import com.telrorix.app.helpers.Result
import com.telrorix.app.messaging.data.MessagingDataSource
import com.telrorix.app.data.networkRequests.TwilioTokenRequestBody
import com.telrorix.app.data.networkResponses.FileUploadResponse
import com.telrorix.app.messaging.data.remote.response.JoinConversationResponse
import com.telrorix.app.messaging.data.remote.response.UserProfilesData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

/**
 * ioDispatcher defaults to Dispatchers.IO, and every API call in this class runs on whichever
 * dispatcher is passed in.
 */
open class MessagingNetworkDataSource(
    private val messagingApi: MessagingApi,
    private val fileUploadApi: FileUploadApi,
    private val userPreferences: SharedPreferences,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : MessagingDataSource {

    override suspend fun getTwilioToken(): Result<String> =
        withContext(ioDispatcher) {
            try {
                val twilioTokenResponse = messagingApi.getTwilioToken(
                    getHeaders(),
                    getTwilioTokenRequestBody()
                )
                // A normal response with an empty token still counts as failure, so callers get
                // Result.Error with a message rather than an empty string.
                if (twilioTokenResponse.data.token.isNotEmpty()) {
                    Log.d(TAG, "Get Twilio Token - SUCCESS")
                    Result.Success(twilioTokenResponse.data.token)
                } else {
                    Result.Error("No Twilio Token Available")
                }
            } catch (e: Exception) {
                Log.e(TAG, "Get Twilio Token - FAILED: ${e.message}")
                Result.Error(e)
            }
        }

    override suspend fun updateChatAttribute(chatAttribute : String,recruiterId : String,conversationSid: String): Result<String> =
        withContext(ioDispatcher) {
            try {
                val chatAttributeResponse = messagingApi.updateChatAttribute(
                    getHeaders(),
                    chatAttribute,
                    recruiterId
                    )

                // Only exactly 204 counts as success, so a 200 response gives Result.Error.
                // conversationSid is not sent to the API; on success it is passed back unchanged
                // as the result value.
                if (chatAttributeResponse.code()==204) {
                    Log.d(TAG,"chat attribut- nw data source - success  "+chatAttribute)
                    Result.Success(conversationSid)
                }
                else{
                    Log.d(TAG,"chat attribut- nw data source - fail   "+chatAttribute)

                    Result.Error("Updating Chat Attribute failed")

                }



            } catch (e: Exception) {
                e.message?.let { Log.d(TAG, it) }
                Result.Error(e)

            }
        }

    override suspend fun getUnreadMessagesCount(): Result<Int> =
        withContext(ioDispatcher) {
            try {
                val unreadMessagesCountResponse = messagingApi.getUnreadMessagesCount(
                    getHeaders()
                )
                // The count is passed through as the server returned it, with no range check.
                Log.d(TAG, "Get Unread Messages Count - SUCCESS: Count = ${unreadMessagesCountResponse.data.unreadMessagesCount}")
                Result.Success(unreadMessagesCountResponse.data.unreadMessagesCount)
            } catch (e: Exception) {
                Log.e(TAG, "Get Unread Messages Count - FAILED: ${e.message}")
                Result.Error(e)
            }
        }

    override suspend fun getUserProfiles(userIds: List<String>): Result<UserProfilesData> =
        withContext(ioDispatcher) {
            try {
                // Uses the headers without Authorization. The body wraps the list under one key,
                // so ["a","b"] is sent as {"ids":["a","b"]}. An empty list is sent as is.
                val userProfilesData = messagingApi.getUserProfiles(
                    getUnAuthHeaders(),
                    mapOf("ids" to userIds)
                )
                Result.Success(userProfilesData)
            } catch (e: Exception) {
                e.message?.let { Log.d(TAG, it) }
                // The caught exception is only logged; the returned error carries null.
                Result.Error(null)
            }
        }

    override suspend fun deleteConversation(conversationSid: String): Result<String> =
        withContext(ioDispatcher) {
            try {
                val deleteConversationResponse = messagingApi.deleteConversation(
                    getHeaders(),
                    conversationSid
                )
                // As with the chat attribute update, success requires status 204, and the sid the
                // caller passed in is returned.
                if (deleteConversationResponse.code() == 204) {
                    Result.Success(conversationSid)
                } else {
                    Result.Error("Failed to delete conversation: $conversationSid")
                }
            } catch (e: Exception) {
                e.message?.let { Log.d(TAG, it) }
                Result.Error(e)
            }
        }

    override suspend fun uploadFileAttachment(attachment: MultipartBody.Part): Result<FileUploadResponse> =
        withContext(ioDispatcher) {
            try {
                // This call does not use the header maps, so neither the JWT nor the candidate id
                // is sent; the version and key go in as plain arguments.
                val fileUploadResponse = fileUploadApi.uploadFileAttachment(
                    "v1",
                    "YOUR_FILE_UPLOAD_API_KEY",
                    attachment
                )
                Result.Success(fileUploadResponse)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }

    override suspend fun joinConversation(recipientUserIds: List<String>): Result<JoinConversationResponse> =
        withContext(ioDispatcher) {
            try {
                val joinConversationResponse = messagingApi.joinConversation(
                    getHeaders(),
                    mapOf(
                        "senderUserId" to getCandidateId(),
                        "recipientUserIds" to recipientUserIds
                    )
                )
                Log.d(TAG, "Join Conversation - SUCCESS: data = $joinConversationResponse")
                Result.Success(joinConversationResponse)
            } catch (e: Exception) {
                Log.e(TAG, "Join Conversation - FAILED: ${e.message}")
                Result.Error(null)
            }
        }

    private fun getTwilioTokenRequestBody() = TwilioTokenRequestBody(getCandidateId())

    /**
     * Preferences are read on every call, so a candidate id saved later is used without rebuilding
     * this object.
     */
    private fun getUnAuthHeaders() = mapOf(
        "Content-Type" to "application/json",
        "x-dhi-candidate-guid" to getCandidateId()
    )

    private fun getHeaders() = mapOf(
        "Authorization" to getAuthorization(),
        "Content-Type" to "application/json",
        "x-dhi-candidate-guid" to getCandidateId()
    )

    /**
     * If no JwtToken is stored, this returns "" and requests are sent with an empty Authorization
     * header. The elvis operator covers getString's nullable return type.
     */
    private fun getAuthorization(): String {
        return userPreferences.getString("JwtToken", "") ?: ""
    }

    private fun getCandidateId(): String {
        return userPreferences.getString("candidate_id", "") ?: ""
    }
}
