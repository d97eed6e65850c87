package app.conversation

import com.telrorix.app.messaging.ui.ConversationDetailsFragment

/**
 * Collects the details view model's items flow; the collection never completes.
 */
class ConversationDetailsParticipantsCollector(private val binding: ConversationDetailsFragment) {

    /**
     * Passes 2; the result and status collectors pass 0 and 1.
     */
    suspend fun collect() {
        binding.getViewModel().messagesUiState.collect(
            ConversationStateCollector(binding, 2)
        )
    }
}
