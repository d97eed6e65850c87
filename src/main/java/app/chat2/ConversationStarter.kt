/*
 * Sets the status to loading, looks up a conversation SID when none was given, sets up the
 * conversation, and publishes success or error, notifying every analytics tracker on error.
 */
package app.chat2

import analytics.AnalyticsHub
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.messaging.ConversationRepository

class ConversationStarter(

    private val viewModel: ChatViewModel

) {

    suspend fun execute() {

        viewModel.mutableStatus.value =
            LoadingState()

        if (viewModel.conversationSid.isEmpty()) {

            val result =
                ChatViewModel.fetchConversationId(viewModel)

            // A failed lookup stores an empty SID, and setupConversation is still called with it.
            viewModel.conversationSid = result ?: ""
        }

        val repo =
            viewModel.messagingRepository as ConversationRepository

        val result =
            repo.setupConversation(
                viewModel.conversationSid
            )

        if (result is SuccessState) {

            viewModel.mutableStatus.value =
                StatusSuccess("Success - CONVERSATION STARTED")
        }

        // A result that is neither success nor error leaves the status at LoadingState.
        if (result is ErrorState) {

            viewModel.mutableStatus.value =
                StatusError("ERROR - ${result.error}")

            AnalyticsHub.trackers.forEach {
                it.onConversationError(viewModel.conversationSid)
            }
        }
    }
}
