package app.conversation

import com.telrorix.app.messaging.ui.ConversationsListFragment
import com.telrorix.app.messaging.viewmodels.ConversationsListViewModel.ConversationsListUiState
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
        @Suppress("UNCHECKED_CAST")
        binding.viewModel.uiState.collectLatest(ConversationsStateCollector(binding, null) as suspend (ConversationsListUiState) -> Unit)
    }
}
