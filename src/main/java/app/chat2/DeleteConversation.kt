package app.chat2

import analytics.AnalyticsHub
import app.auth.result.ErrorState
import app.auth.result.SuccessState

/**
 * Deletes a conversation and updates UI state.
 *
 * @param viewModel  The calling MessagingViewModel (provides repository and state flows)
 * @param conversationId The conversation SID to delete
 */
suspend fun deleteConversation(
    viewModel: MessagingViewModel,
    conversationId: String
) {
    viewModel.uiStateFlow.value = LoadingResult("Loading - IN PROGRESS")
    when (val result = viewModel.repository.deleteConversation(conversationId)) {
        is SuccessState -> {
            // The id returned by the repository, not the requested one, decides which item leaves
            // the local list.
            val deletedId = result.data as String
            // Remove from local list
            viewModel.conversations = viewModel.conversations.filter { it.sid != deletedId }
            // Analytics tracking
            AnalyticsHub.trackers.forEach { it.onConversationDeleted(conversationId) }
        }
        is ErrorState -> {
            viewModel.eventChannel.emit(app.messaging.ErrorResult("${result.error}"))
        }
        else -> {}
    }
    // This runs on every result, so the loading state is always replaced by the current list, even
    // after a failure.
    viewModel.uiStateFlow.value = ConversationsSuccess(viewModel.conversations)
}
