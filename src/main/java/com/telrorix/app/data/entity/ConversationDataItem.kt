/*
 * Carries one conversation's data as read-only values: block and favorite flags, timestamps, the
 * last message, message counts and participants.
 */
package com.telrorix.app.data.entity

/**
 * Equality and copy() cover every field, participants included; only attributesParticipants may be
 * null.
 */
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
    val participants: List<ParticipantDataItem>,
)
