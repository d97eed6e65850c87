// Stand-in for com.twilio:conversations-android (not served by any registry): the coroutine
// extensions of the SDK that the app calls.
package com.twilio.conversations.extensions

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ErrorInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class TwilioException(val errorInfo: ErrorInfo) : Exception(errorInfo.message)

private suspend fun <T> awaitCallback(block: (CallbackListener<T>) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        block(object : CallbackListener<T> {
            override fun onSuccess(result: T) = continuation.resume(result)
            override fun onError(errorInfo: ErrorInfo) = continuation.resumeWithException(TwilioException(errorInfo))
        })
    }

suspend fun Conversation.getUnreadMessagesCount(): Long? = awaitCallback<Long?> { getUnreadMessagesCount(it) }

suspend fun Conversation.setAllMessagesRead(): Long = awaitCallback { setAllMessagesRead(it) }

suspend fun Conversation.setLastReadMessageIndex(index: Long): Long = awaitCallback { setLastReadMessageIndex(index, it) }
