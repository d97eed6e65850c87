/*
 * Builds one Twilio ConversationsClient when it is first requested. It fetches a token from the
 * messaging data source, saves it in shared preferences and attaches a listener that reacts only
 * to token expiry. Expiry callbacks start a token refresh on a background IO coroutine scope. A
 * fetched token is pushed into the client. A failed fetch after the token has already expired runs
 * the registered failure callbacks, removes the saved token and shuts the client down. Token
 * errors during creation reach the caller as ConversationsException.
 */
package com.telrorix.app.messaging.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.telrorix.app.extensions.ConversationsException
import com.telrorix.app.extensions.createAndSyncClient
import com.telrorix.app.extensions.TAG
import com.telrorix.app.extensions.updateToken
import com.telrorix.app.helpers.Result
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.User

import java.net.UnknownHostException

import kotlin.KotlinNullPointerException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

open class ConversationsClientWrapper(
    private val applicationContext: Context,
    private val userPreferences: SharedPreferences,
    private val messagingRemoteDataSource: MessagingDataSource
) {

    /**
     * With a SupervisorJob, one failing refresh job does not cancel the scope, so later refreshes
     * can still be launched.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Set to null by shutdown, so the next getConversationsClient call builds a new client with a
     * new token.
     */
    private var _conversationsClient: ConversationsClient? = null

    /**
     * Runs when a refresh started by onTokenExpired fails. It is called from the IO coroutine, not
     * the main thread.
     */
    val onUpdateTokenFailure: MutableList<() -> Unit> = mutableListOf()

    /**
     * Returns the existing client. Otherwise it creates one first, and a ConversationsException
     * from creation goes to the caller.
     */
    suspend fun getConversationsClient(): ConversationsClient? {
        if (_conversationsClient == null) createConversationsClient()
        return _conversationsClient
    }

    private suspend fun createConversationsClient() {
        // no conversations client is initiated yet
        val token = getTwilioToken()

        // authenticate & try to get token
        if (token is Result.Success) {
            // create conversations client
            _conversationsClient = createAndSyncClient(applicationContext, token.data).apply {
                // Only the two token callbacks do anything. Expired passes true, so a failed
                // refresh tears the client down. About-to-expire passes false, so a failure is
                // ignored and the current token is kept until expiry fires.
                addListener(object : ConversationsClientListener {
                    override fun onTokenExpired() {
                        Log.d(this@ConversationsClientWrapper.TAG, "onTokenExpired fired off")
                        this@ConversationsClientWrapper.updateToken(true)
                    }

                    override fun onTokenAboutToExpire() {
                        Log.d(this@ConversationsClientWrapper.TAG, "onTokenAboutToExpire fired off")
                        this@ConversationsClientWrapper.updateToken(false)
                    }

                    override fun onConversationAdded(conversation: Conversation) { /** do-nothing **/ }

                    override fun onConversationUpdated(conversation: Conversation, updateReason: Conversation.UpdateReason) { /** do-nothing **/ }

                    override fun onConversationDeleted(conversation: Conversation) { /** do-nothing **/ }

                    override fun onConversationSynchronizationChange(conversation: Conversation) { /** do-nothing **/ }

                    override fun onError(errorInfo: ErrorInfo) { /** do-nothing **/ }

                    override fun onUserUpdated(user: User, updateReason: User.UpdateReason) { /** do-nothing **/ }

                    override fun onUserSubscribed(user: User) { /** do-nothing **/ }

                    override fun onUserUnsubscribed(user: User) { /** do-nothing **/ }

                    override fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus) { /** do-nothing **/ }

                    override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) { /** do-nothing **/ }

                    override fun onNotificationSubscribed() { /** do-nothing **/ }

                    override fun onAddedToConversationNotification(conversationSid: String) { /** do-nothing **/ }

                    override fun onRemovedFromConversationNotification(conversationSid: String) { /** do-nothing **/ }

                    override fun onNotificationFailed(errorInfo: ErrorInfo) { /** do-nothing **/ }

                    override fun onNewMessageNotification(
                        conversationSid: String,
                        messageSid: String,
                        messageIndex: Long
                    ) { /** do-nothing **/
                    }

                })
            }
            Log.d(TAG,"Conversations Client - INITIATED AND LISTENERS ADDED")
        }

        // handle error on obtaining conversations client
        if (token is Result.Error) {
            // An error maps to CONVERSATION_FETCH_USER_FAILED for a KotlinNullPointerException,
            // NO_INTERNET_CONNECTION for UnknownHostException, and TOKEN_ERROR otherwise. The
            // client field stays null, so a later call tries again.
            when (token.error) {
                is KotlinNullPointerException -> throw ConversationsException(ConversationsError.CONVERSATION_FETCH_USER_FAILED)
                is UnknownHostException -> throw ConversationsException(ConversationsError.NO_INTERNET_CONNECTION)
                else -> throw ConversationsException(ConversationsError.TOKEN_ERROR)
            }
        }
    }

    /**
     * Listeners are removed before shutdown so expiry callbacks cannot start refreshes against a
     * closing client. With no client, it only logs and sets null.
     */
    fun shutdownConversationsClient() {
        Log.d(TAG,"Conversations Client - SHUTDOWN")
        _conversationsClient?.removeAllListeners()
        _conversationsClient?.shutdown()
        _conversationsClient = null
    }

    /**
     * Only a successful token is stored, under "twilio_token". On error the stored value is left
     * unchanged. apply writes in the background.
     */
    private suspend fun getTwilioToken(): Result<String> {
        val tokenResult = messagingRemoteDataSource.getTwilioToken()
        if (tokenResult is Result.Success) {
            userPreferences.edit()
                .putString("twilio_token", tokenResult.data)
                .apply()
        }
        return tokenResult
    }

    /**
     * This function sets off [getTwilioToken] to fetch twilio user token.
     * Will update this token on [_conversationsClient] if this operation is successful
     * But will notify, via callbacks, for any interested parties that this operation has failed
     */
    private fun updateToken(notifyOnFailure: Boolean): Job {
        // Returns the Job, which the listener callbacks ignore.
        return coroutineScope.launch {
            val twilioToken = getTwilioToken()

            if (twilioToken is Result.Success) {
                // If the client was shut down meanwhile, this call builds a new one with yet
                // another fetched token, then applies this token to it.
                getConversationsClient()?.updateToken(twilioToken.data)
            }

            // if token fetch fail, notify
            // @summary - what should happen?? Should the app shutdown??
            if (twilioToken is Result.Error && notifyOnFailure) {
                // Order matters: failure callbacks run while the client still exists, then the
                // saved token is removed, then the client is shut down.
                notifyUpdateTokenFailure()
                clearCachedToken()
                shutdownConversationsClient()
            }
        }
    }

    /**
     * Calls each callback in the order it was added.
     */
    private fun notifyUpdateTokenFailure() {
        onUpdateTokenFailure.forEach {
            it()
        }
    }

    /**
     * Removes the stored token so a token that failed to refresh is not read again.
     */
    private fun clearCachedToken() {
        userPreferences.edit()
            .remove("twilio_token")
            .apply()
    }
}
