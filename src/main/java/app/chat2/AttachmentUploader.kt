/*
 * Loads previous messages from the repository while isSending is true, and sets mutableLoading to
 * true only when the result is not a SuccessState.
 */
package app.chat2

import app.auth.result.SuccessState
import app.messaging.ConversationRepository

class AttachmentUploader(
    private val viewModel: ChatViewModel
) {

    suspend fun execute() {

        viewModel.isSending = true
        viewModel.mutableLoading.value = false

        val repo =
            viewModel.messagingRepository as ConversationRepository

        val result =
            repo.loadPreviousMessages()

        if (result !is SuccessState) {
            viewModel.mutableLoading.value = true
        }

        // This is reset even after a failed load.
        viewModel.isSending = false
    }
}
