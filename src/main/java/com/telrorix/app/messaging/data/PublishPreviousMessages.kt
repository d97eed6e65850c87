package com.telrorix.app.messaging.data

import com.telrorix.app.helpers.Result

/**
 * Sends the whole current _messages list as a success result.
 */
suspend fun DefaultMessagingRepository.publishMessagesAfterPrevious() = _messagesStream.send(Result.Success(_messages))
