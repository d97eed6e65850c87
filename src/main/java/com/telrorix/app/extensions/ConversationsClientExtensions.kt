/*
 * Turns the Conversations SDK's callback APIs into suspending calls. createAndSyncClient suspends
 * twice in a fixed order: first until the client is created, then until a listener added to that
 * client sees synchronization end. The caller gets back a client that has synchronized, or a
 * ConversationsException is thrown. updateToken wraps the SDK's token refresh the same way,
 * turning its ErrorInfo into ConversationsException.
 */
package com.telrorix.app.extensions

import android.content.Context
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.StatusListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Creates a Conversations client with the given token and returns once it has synchronized; a
 * failed creation or synchronization throws ConversationsException.
 */
suspend fun createAndSyncClient(context: Context, token: String): ConversationsClient {
    // The SDK calls back once, and that call resumes the coroutine with the new client or with the
    // wrapped error.
    val client = suspendCancellableCoroutine<ConversationsClient> { continuation ->
        ConversationsClient.create(context, token, ConversationsClient.Properties.newBuilder().createProperties(),
            object : CallbackListener<ConversationsClient> {
                override fun onSuccess(result: ConversationsClient) = continuation.resume(result)
                override fun onError(errorInfo: ErrorInfo) = continuation.resumeWithException(ConversationsException(errorInfo))
            })
    }
    suspendCancellableCoroutine<Unit> { continuation ->
        client.addListener(object : ConversationsClientListener {
            override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {
                // A status that arrives after the coroutine has already resumed or been cancelled
                // is ignored, so the continuation is never resumed twice.
                if (!continuation.isActive) return
                if (status == ConversationsClient.SynchronizationStatus.FAILED) {
                    // The listener removes itself before resuming, so later status changes no
                    // longer reach this finished wait.
                    client.removeListener(this)
                    continuation.resumeWithException(ConversationsException(ErrorInfo(0, 0, "Client synchronization failed")))
                } else if (status >= ConversationsClient.SynchronizationStatus.COMPLETED) {
                    client.removeListener(this)
                    continuation.resume(Unit)
                }
            }
        })
    }
    return client
}

/**
 * Suspends until the SDK reports the token update; a failure throws ConversationsException built
 * from the SDK's ErrorInfo.
 */
suspend fun ConversationsClient.updateToken(token: String) = suspendCancellableCoroutine<Unit> { continuation ->
    updateToken(token, object : StatusListener {
        override fun onSuccess() = continuation.resume(Unit)
        override fun onError(errorInfo: ErrorInfo) = continuation.resumeWithException(ConversationsException(errorInfo))
    })
}
