/*
 * Closed set of conversation events: a message was sent, a read state changed, or a conversation
 * was opened.
 */
package com.telrorix.app.data.entity

sealed class ConversationAction {
    data class MessageSent(val message: MessageDataItem) : ConversationAction()
    data class LastReadIndexUpdated(val conversationSid: String, val unread: Boolean) : ConversationAction()
    data class ConversationOpened(val conversationSid: String) : ConversationAction()
}
