/*
 * Holds one conversation's state as plain immutable values: block and favorite flags, creation,
 * update and last-message timestamps in Long form, message counts and participant entries.
 */
package com.telrorix.app.messaging.data.entity

data class ConversationDataItem(
    val sid: String,
    val isBlockedByUser: Boolean,
    val isBlockedByOther: Boolean,
    val isFavoritedByUser: Boolean,
    val dateUpdated: Long,
    val dateCreated: Long,
    val lastMessageDate: Long,
    val lastMessageText: String,
    val messagesCount: Long,
    val unreadMessagesCount: Long,
    val hasUnreadMessages: Boolean,
    val attributesParticipants: List<String>?,
    val participants: List<ParticipantDataItem>
)
