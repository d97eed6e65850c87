/*
 * Finds the other participant of the current conversation and sends the conversation action chosen
 * by menuIndex for them, publishing the outcome to mutableResult.
 */
package app.chat2

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth2.TokenStore
import app.chat.helpers.ChatHelpers
import app.messaging.ConversationRepository
import app.messaging.ErrorResult
import app.messaging.SuccessResult
import app.text.EnumNames

class ParticipantMenuSender(

    private val viewModel: ChatViewModel,
    private val menuIndex: Int

) {

    suspend fun execute() {

        val repo =
            viewModel.messagingRepository as ConversationRepository

        val conv =
            repo.conversation

        // With any count but one, the first participant whose identity differs from
        // TokenStore.candidateId is taken, e.g. [candidate, "u2"] gives "u2"; an empty list gives
        // null.
        val participant =

            conv?.participantsList?.let { list ->

                if (list.size != 1) {

                    list.firstOrNull {
                        it.identity != TokenStore.candidateId
                    }?.identity

                } else {

                    // With a single participant, the other party is read from the conversation
                    // attributes instead.
                    repo.conversation?.attributes?.let {
                        ChatHelpers.getParticipants(it)
                    }?.firstOrNull {
                        it != TokenStore.candidateId
                    }
                }
            }

        // No conversation or no other participant ends here without changing mutableResult.
        participant ?: return

        val action =
            EnumNames.conversationActionKey(menuIndex)

        val result =
            repo.updateConversationStatus(
                action,
                participant,
                "",
                "menu"
            )

        if (result is SuccessState) {

            viewModel.mutableResult.value =
                SuccessResult(menuIndex)

        } else if (result is ErrorState) {

            viewModel.mutableResult.value =
                ErrorResult(result.error.toString())
        }
    }
}
