package app.conversation

import app.dice.ui.StateCollector
import com.telrorix.app.messaging.ui.ConversationsListFragment

/**
 * Collects the list view model's shared flow; the collection never completes.
 */
class ConversationsListStateCollector(
    private val binding: ConversationsListFragment
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        binding.viewModel.state.collect(StateCollector(6, binding))
    }
}
