package app.conversation

import com.telrorix.app.messaging.ui.ConversationDetailsFragment

/**
 * Collects the details view model's result flow; the collection never completes.
 */
class ConversationDetailsStatusCollector(private val binding: ConversationDetailsFragment) {

    /**
     * Passes 0; the status and items collectors pass 1 and 2 respectively.
     */
    suspend fun collect() {
        binding.getViewModel().chatActionResponse.collect(
            ConversationStateCollector(binding, 0)
        )
    }
}
