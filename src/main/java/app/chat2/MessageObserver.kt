/*
 * Collects the repository's read-status flow with a FlagChangeHandler bound to the
 * MessagingViewModel, casting its repository to ConversationRepository.
 */
package app.chat2

import app.flow.FlowHelpers
import app.messaging.ConversationRepository

class MessageObserver(

    private val viewModel: MessagingViewModel

) {

    suspend fun observe() {

        val repo =
            viewModel.repository as ConversationRepository

        FlowHelpers.collectWith(
            repo.readStatusFlowReadOnly,
            FlagChangeHandler(viewModel)
        )
    }
}
