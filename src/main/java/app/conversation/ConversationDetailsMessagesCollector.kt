package app.conversation

import com.telrorix.app.messaging.ui.ConversationDetailsFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the repository's conversation flow, restarting the handler for each new value.
 */
class ConversationDetailsMessagesCollector(private val binding: ConversationDetailsFragment) {

    /**
     * Each new conversationSidFlowReadOnly value cancels the handler still running for the
     * previous one.
     */
    suspend fun collect() {
        binding.getViewModel().getMessageEvent().collectLatest { ScrollToTopHandler(binding, null).invoke(it, null) }
    }
}
