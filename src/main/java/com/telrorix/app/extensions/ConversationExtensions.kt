/*
 * Turns callback-based Twilio Conversations calls into suspend functions. awaitResult suspends
 * until the callback passed to the SDK reports success or an error. Fetching a conversation,
 * reading its last or earlier messages and sending a message all go through it.
 * waitForSynchronization instead watches synchronization changes with a listener; it returns at
 * once when the conversation is already synchronized and throws when synchronization has failed.
 */
package com.telrorix.app.extensions

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Coroutine forms of the Conversations calls; an SDK error is thrown as ConversationsException. */
private suspend fun <T> awaitResult(call: (CallbackListener<T>) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        call(object : CallbackListener<T> {
            // Success resumes the suspended caller with the SDK's result as the function's return
            // value.
            override fun onSuccess(result: T) = continuation.resume(result)
            override fun onError(errorInfo: ErrorInfo) = continuation.resumeWithException(ConversationsException(errorInfo))
        })
    }

/**
 * Suspends until the client reports the conversation with this sid, or throws on an SDK error.
 */
suspend fun getConversation(client: ConversationsClient, conversationSid: String): Conversation =
    awaitResult { client.getConversation(conversationSid, it) }

/** Returns once the conversation is fully synchronized; a failed synchronization throws. */
suspend fun waitForSynchronization(conversation: Conversation): Conversation {
    // Checked before adding a listener, because a listener added after synchronization finished
    // would wait for a change that may not come.
    if (conversation.synchronizationStatus == Conversation.SynchronizationStatus.ALL) return conversation
    if (conversation.synchronizationStatus == Conversation.SynchronizationStatus.FAILED) {
        throw ConversationsException(ErrorInfo(0, 0, "Conversation synchronization failed"))
    }
    return suspendCancellableCoroutine { continuation ->
        val listener = object : ConversationListener {
            override fun onSynchronizationChanged(conversation: Conversation) {
                // Ignores events once the coroutine was cancelled or already resumed, so it is
                // never resumed twice.
                if (!continuation.isActive) return
                when (conversation.synchronizationStatus) {
                    Conversation.SynchronizationStatus.ALL -> {
                        // The listener removes itself before resuming, so it does not stay
                        // attached to the conversation.
                        conversation.removeListener(this)
                        continuation.resume(conversation)
                    }
                    Conversation.SynchronizationStatus.FAILED -> {
                        conversation.removeListener(this)
                        continuation.resumeWithException(ConversationsException(ErrorInfo(0, 0, "Conversation synchronization failed")))
                    }
                    else -> {}
                }
            }
        }
        conversation.addListener(listener)
        // A cancelled wait also removes the listener, so nothing stays registered on the
        // conversation.
        continuation.invokeOnCancellation { conversation.removeListener(listener) }
    }
}

/**
 * Suspends until the SDK returns up to count of the conversation's latest messages.
 */
suspend fun getLastMessages(conversation: Conversation, count: Int): List<Message> =
    awaitResult { conversation.getLastMessages(count, it) }

/**
 * The extension and the top-level getLastMessages(Conversation, Int) would compile to the same
 * static method on this file's JVM class. The JvmName gives the extension a distinct name.
 */
@JvmName("lastMessagesOf")
suspend fun Conversation.getLastMessages(count: Int): List<Message> = getLastMessages(this, count)

/** At most count messages up to and including index. */
suspend fun Conversation.getMessagesBefore(index: Long, count: Int): List<Message> =
    awaitResult { getMessagesBefore(index, count, it) }

/**
 * prepareMessage starts a builder, the block configures it, and buildAndSend hands the result
 * callback to awaitResult. The function returns the sent Message.
 */
suspend fun Conversation.sendMessage(build: Conversation.MessageBuilder.() -> Unit): Message =
    awaitResult { prepareMessage().apply(build).buildAndSend(it) }
