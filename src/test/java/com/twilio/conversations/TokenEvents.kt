package com.twilio.conversations

/** Fires the token events the Conversations service sends a client near and at its token's expiry. */
object TokenEvents {
    fun aboutToExpire(client: ConversationsClient) = client.listeners.forEach { it.onTokenAboutToExpire() }

    fun expired(client: ConversationsClient) = client.listeners.forEach { it.onTokenExpired() }
}
