package app.conversation

import com.telrorix.app.messaging.ui.ConversationsListFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the list view model's events, restarting the handler for each new value.
 */
class ConversationsListEventCollector(
    private val binding: ConversationsListFragment,
) {

    /**
     * A slow handler for one event is cancelled when the next event arrives.
     */
    suspend fun collect() {
        binding.viewModel.events.collectLatest(ConversationsStateCollector(binding = binding))
    }
}
