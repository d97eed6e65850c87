/*
 * Declares the Retrofit endpoints for the messaging backend. Every call takes a caller-built
 * header map, so any authentication headers are supplied per request rather than fixed here.
 * Suspend methods that return a parsed body throw on a non-success HTTP status, while the two
 * methods that return Response hand the status back to the caller to inspect.
 */
package com.telrorix.app.messaging.data.remote

import com.telrorix.app.data.networkRequests.TwilioTokenRequestBody
import com.telrorix.app.messaging.data.remote.response.JoinConversationResponse
import com.telrorix.app.messaging.data.remote.response.TwilioTokenResponse
import com.telrorix.app.messaging.data.remote.response.UnreadMessagesCountResponse
import com.telrorix.app.messaging.data.remote.response.UserProfilesData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface MessagingApi {
    @POST("token")
    suspend fun getTwilioToken(
        @HeaderMap headers: Map<String, String>,
        @Body body: TwilioTokenRequestBody
    ): TwilioTokenResponse

    @GET("messages/unread-count")
    suspend fun getUnreadMessagesCount(@HeaderMap headers: Map<String, String>): UnreadMessagesCountResponse

    /**
     * Both path segments come from the caller, so the chatAttribute value picks the endpoint
     * itself; returning Response<Any> leaves checking the status to the caller instead of
     * throwing.
     */
    @POST("{chatAttribute}/{userId}")
    suspend fun updateChatAttribute(
        @HeaderMap headers: Map<String, String>,
        @Path("chatAttribute") chatAttribute: String,
        @Path("userId") recruiterId: String
    ): Response<Any>

    @POST("ui/profiles")
    suspend fun getUserProfiles(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): UserProfilesData

    @POST("conversation")
    suspend fun joinConversation(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): JoinConversationResponse

    @DELETE("remove-conversation/{conversationSid}")
    suspend fun deleteConversation(
        @HeaderMap headers: Map<String, String>,
        @Path("conversationSid") conversationSid: String
    ): Response<Any>
}
