package app.messaging

import android.content.Context
import android.content.SharedPreferences
import com.telrorix.app.messaging.data.ConversationsClientWrapper
import com.twilio.conversations.ConversationsClient

/**
 * The one Conversations client of the app, under the name the repository and the Koin
 * definitions use; creating it, refreshing its token and shutting it down are done by
 * ConversationsClientWrapper.
 */
class ConversationsManager(
    applicationContext: Context,
    userPreferences: SharedPreferences,
    messagingRemoteDataSource: MessagingRemoteDataSource
) : ConversationsClientWrapper(applicationContext, userPreferences, messagingRemoteDataSource) {

    suspend fun getClient(): ConversationsClient? = getConversationsClient()
}
