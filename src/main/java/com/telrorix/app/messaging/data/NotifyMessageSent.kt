package com.telrorix.app.messaging.data

import com.telrorix.app.helpers.Result
import com.telrorix.app.messaging.data.entity.MessageDataItem
import com.twilio.conversations.extensions.setAllMessagesRead

/**
 * Republishes the message list, emits MessageSent, then marks every message read; the read step is
 * skipped while no conversation is set.
 */
suspend fun DefaultMessagingRepository.notifyMessageSent(messageDataItem: MessageDataItem) {
    _messagesStream.send(Result.Success(_messages))
    _conversationAction.emit(ConversationAction.MessageSent(messageDataItem))
    _conversation?.setAllMessagesRead()
}
