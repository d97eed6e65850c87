package com.telrorix.app.messaging.data

import com.twilio.conversations.Conversation

/**
 * Emits a [ConversationAction.LastReadIndexUpdated] action to [_conversationAction]
 * [logic]: use [Conversation.lastMessageIndex] and [Conversation.lastReadMessageIndex] to determine if there are unread messages
 */
suspend fun Conversation.emitLastReadIndexUpdated(repository: DefaultMessagingRepository) {
    // Any difference between the two indexes counts as unread: last 12 and read 10 gives true,
    // while 12 and 12 gives false.
    val unreadStatus =
        this.lastMessageIndex != this.lastReadMessageIndex
    repository.run {
        // Inside run, the receiver is the repository, so the conversation sid needs the labelled
        // this.
        _conversationAction.emit(
            ConversationAction.LastReadIndexUpdated(
                conversationSid = this@emitLastReadIndexUpdated.sid,
                unread = unreadStatus
            )
        )
    }
}
