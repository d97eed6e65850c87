/*
 * Receives events from the repository's messageEvents channel and passes them to a StateCollector
 * for the view model, suspending until the channel closes or the scope is cancelled.
 */
package app.chat2

import app.dice.ui.StateCollector
import app.messaging.ConversationRepository
import kotlinx.coroutines.flow.receiveAsFlow

class ConnectionStateCollector(
    private val viewModel: ChatViewModel
) {

    suspend fun execute() {

        val repo =
            viewModel.messagingRepository as ConversationRepository

        repo.messageEvents
            .receiveAsFlow()
            .collect(StateCollector(viewModel))
    }
}
