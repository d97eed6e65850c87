package app.conversation

import com.telrorix.app.messaging.ui.ConversationDetailsFragment

/**
 * Collects the details view model's status flow; the collection never completes.
 */
class ConversationDetailsHeaderCollector(private val binding: ConversationDetailsFragment) {

    /**
     * Passes 1; the result and items collectors pass 0 and 2.
     */
    suspend fun collect() {
        binding.getViewModel().uiState.collect(
            ConversationStateCollector(binding, 1)
        )
    }
}
