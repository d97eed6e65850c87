/*
 * Sealed set of conversation events, keyed by conversation sid or carrying a MessageDataItem; a
 * when over them needs no else branch.
 */
package com.telrorix.app.messaging.data

import com.telrorix.app.messaging.data.entity.MessageDataItem

sealed class ConversationAction {
    data class LastReadIndexUpdated(val conversationSid: String, val unread: Boolean) : ConversationAction()
    data class MessageSent(val message: MessageDataItem) : ConversationAction()
    data class ConversationOpened(val conversationSid: String) : ConversationAction()
    data class MessageReceived(val message: MessageDataItem) : ConversationAction()
    /**
     * Handlers must accept a null lastReadMessage.
     */
    data class UnreadStatusUpdated(val conversationSid: String, val lastReadMessage: MessageDataItem?) : ConversationAction()
}
