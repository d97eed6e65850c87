package app.chat2

/**
 * Updates the unread flag of a conversation through the repository.
 */
suspend fun updateConversationFlag(
    viewModel: MessagingViewModel,
    conversationId: String,
    isUnread: Boolean
) {
    // This changes only the repository; the local list and UI state stay as they are.
    viewModel.repository.updateLastReadIndex(conversationId, isUnread)
}
