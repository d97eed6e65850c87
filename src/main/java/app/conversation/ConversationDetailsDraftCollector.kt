package app.conversation

import com.telrorix.app.messaging.ui.ConversationDetailsFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the details view model's loading flow, restarting the handler for each new value.
 */
class ConversationDetailsDraftCollector(private val binding: ConversationDetailsFragment) {

    /**
     * Each new loading value cancels the handler still running for the previous value.
     */
    suspend fun collect() {
        binding.getViewModel().previousMessagesError.collectLatest { ShowPreviousMessagesLoading(binding, null).invoke(it, null) }
    }
}
