package com.telrorix.app.messaging.data

import com.telrorix.app.helpers.Result

/**
 * Sends the same payload as publishMessagesAfterPrevious: the full _messages list.
 */
suspend fun DefaultMessagingRepository.publishMessagesAfterSetup() = _messagesStream.send(Result.Success(_messages))
