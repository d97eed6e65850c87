/*
 * Lazily builds a Twilio ConversationsClient from a token fetched through
 * MessagingRemoteDataSource, and keeps it in one nullable field until shutdown. Callers get it
 * through getConversationsClient, which creates it on first use. A failed token fetch at creation
 * becomes a ConversationsException chosen by the error type. Each successful fetch is also cached
 * in SharedPreferences under "twilio_token". The client listener acts only on token expiry events,
 * refreshing the token on a background IO scope; if an expired token cannot be replaced, failure
 * callbacks run, the cached token is removed and the client is shut down.
 */
package com.telrorix.app.data.entity

import android.content.Context
import android.content.SharedPreferences
import com.telrorix.app.data.enumValues.ConversationsError
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.User
import conversations.CompletionListenerImpl
import conversations.ConversationsException
import conversations.buildConversationsClient
import io.sentry.android.core.r_2
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.tag
import remote.MessagingRemoteDataSource
import result.Failure
import result.Result
import result.Success
import za.f_2

class ConversationsClientWrapper(
    private val applicationContext: Context,
    private val userPreferences: SharedPreferences,
    private val messagingRemoteDataSource: MessagingRemoteDataSource
) {

    /**
     * Null until getConversationsClient builds it, and null again after
     * shutdownConversationsClient; while null, the next getConversationsClient call fetches a
     * fresh token and rebuilds.
     */
    private var _conversationsClient: ConversationsClient? = null

    /**
     * SupervisorJob keeps one failed refresh coroutine from cancelling the scope, so later
     * refreshes can still launch.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Run in list order on the refresh coroutine's IO thread, and only when a refresh triggered by
     * onTokenExpired cannot get a token.
     */
    val onUpdateTokenFailure = mutableListOf<() -> Unit>()

    private suspend fun createConversationsClient() {
        when (val twilioTokenResponse = getTwilioToken()) {
            is Success -> {
                val token = twilioTokenResponse.value

                val conversationsClientBuilder = ConversationsClient.Properties.newBuilder().createProperties()

                _conversationsClient = buildConversationsClient(applicationContext, token, conversationsClientBuilder).apply {
                    addListener(object : ConversationsClientListener {
                        override fun onAddedToConversationNotification(conversationSid: String) {

                        }

                        override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {

                        }

                        override fun onConnectionStateChange(state: ConversationsClient.ConnectionState) {

                        }

                        override fun onConversationAdded(conversation: Conversation) {

                        }

                        override fun onConversationDeleted(conversation: Conversation) {

                        }

                        override fun onConversationSynchronizationChange(conversation: Conversation) {

                        }

                        override fun onConversationUpdated(
                            conversation: Conversation,
                            reason: Conversation.UpdateReason
                        ) {

                        }

                        override fun onError(errorInfo: ErrorInfo) {
                        }

                        override fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long) {
                        }

                        override fun onNotificationFailed(errorInfo: ErrorInfo) {
                        }

                        override fun onNotificationSubscribed() {
                        }

                        override fun onRemovedFromConversationNotification(conversationSid: String) {
                        }

                        // This early refresh passes no notifyOnFailure flag, so a failed fetch
                        // here leaves the client and the cached token untouched.
                        override fun onTokenAboutToExpire() {
                            this@ConversationsClientWrapper.tag()
                            updateToken()
                        }

                        // Once expired, a failed fetch is treated as final and tears the client
                        // down.
                        override fun onTokenExpired() {
                            this@ConversationsClientWrapper.tag()
                            updateToken(true)
                        }

                        override fun onUserSubscribed(user: User) {
                        }

                        override fun onUserUnsubscribed(user: User) {
                        }

                        override fun onUserUpdated(user: User, reason: User.UpdateReason) {
                        }

                    })
                }

                this@ConversationsClientWrapper.tag()
            }

            is Failure -> {
                // A Failure never returns normally, so the field stays null. f_2 maps to
                // CONVERSATION_FETCH_USER_FAILED, UnknownHostException to NO_INTERNET_CONNECTION,
                // and any other error to TOKEN_ERROR.
                when (twilioTokenResponse.error) {

                    is f_2 -> {
                        throw ConversationsException(ConversationsError.CONVERSATION_FETCH_USER_FAILED, null)
                    }

                    is UnknownHostException -> {
                        throw ConversationsException(ConversationsError.NO_INTERNET_CONNECTION, null)
                    }

                    else -> {
                        throw ConversationsException(ConversationsError.TOKEN_ERROR, null)
                    }
                }
            }
        }
    }

    /**
     * Only a Success overwrites the cache; on Failure any previously stored token stays.
     */
    private suspend fun getTwilioToken(): Result<String, Exception> {
        return messagingRemoteDataSource.getTwilioToken().also {
            if (it is Success) {
                userPreferences.edit()
                    .putString("twilio_token", it.value)
                    .apply()
            }
        }
    }

    private fun clearCachedToken() {
        userPreferences.edit()
            .remove("twilio_token")
            .apply()
    }

    private fun notifyUpdateTokenFailure() {
        onUpdateTokenFailure.forEach {
            it.invoke()
        }
    }

    /**
     * Returns the launched Job without waiting for it. If the field was cleared meanwhile,
     * getConversationsClient inside it rebuilds the client with a second token fetch.
     */
    private fun updateToken(notifyOnFailure: Boolean = false) = coroutineScope.launch {
        when (val twilioTokenResponse = getTwilioToken()) {

            is Success -> {
                try {
                    val token = twilioTokenResponse.value
                    // Suspends until CompletionListenerImpl resumes the continuation. A
                    // ConversationsException from the update or from a rebuild is passed to r_2.c
                    // instead of propagating.
                    getConversationsClient()?.let { client ->
                        suspendCancellableCoroutine<Unit> { networkCall ->
                            client.updateToken(token, CompletionListenerImpl(networkCall))
                        }
                    }
                } catch (exception: ConversationsException) {
                    r_2.c(this.tag(), exception.message ?: "")
                }
            }

            is Failure -> {
                if (notifyOnFailure) {
                    notifyUpdateTokenFailure()

                    // Callbacks run before this, while the old token is still cached and the
                    // client still exists.
                    clearCachedToken()

                    shutdownConversationsClient()
                }
            }
        }
    }

    suspend fun getConversationsClient(): ConversationsClient? {
        if (_conversationsClient == null) {
            createConversationsClient()
        }

        return _conversationsClient
    }

    /**
     * Listeners are removed first so the token callbacks are detached before shutdown. With no
     * client, this only reassigns null.
     */
    fun shutdownConversationsClient() {
        this.tag()
        _conversationsClient?.removeAllListeners()
        _conversationsClient?.shutdown()
        _conversationsClient = null
    }
}
