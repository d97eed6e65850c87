package app.chat2

import app.auth.result.ErrorState
import app.text.EnumNames

/**
 * Sends a conversation status update to the repository and reports a failure
 * as an event.
 */
suspend fun fetchConversationPage(
    viewModel: MessagingViewModel,
    userId: Int,
    conversationId: String,
    labelCode: String
) {
    viewModel.uiStateFlow.value = LoadingResult("Loading - IN PROGRESS")
    val action = EnumNames.conversationActionKey(userId)
    // Only a failure is reported, as an event; a success emits no event. Either way the loading
    // state is then replaced by the current list, as deleteConversation does.
    when (val result = viewModel.repository.updateConversationStatus(action, conversationId, labelCode, "list")) {
        is ErrorState -> viewModel.eventChannel.emit(app.messaging.ErrorResult("${result.error}"))
        else -> Unit
    }
    viewModel.uiStateFlow.value = ConversationsSuccess(viewModel.conversations)
}
