/*
 * Sends in two independent steps: a non-null attachmentUri goes through the repository's
 * sendMessage, then any pendingAttachment is uploaded, with loading and toast state updated around
 * each step.
 */
package app.chat2

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.messaging.ConversationRepository
import app.messaging.FileAttachmentUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentSender(

    private val attachmentUri: String?,
    private val viewModel: ChatViewModel

) {

    suspend fun execute() {

        if (attachmentUri != null) {

            val result =
                (viewModel.messagingRepository as ConversationRepository)
                    .sendMessage(attachmentUri)

            // Loading is cleared after sendMessage returns; an ErrorState sets it back to true.
            viewModel.loadingLiveData.value = false

            if (result is ErrorState) {
                viewModel.loadingLiveData.value = true
            }
        }

        viewModel.pendingAttachment?.let { attachment ->

            viewModel.mutableToast.value =
                AttachmentSending()

            // FileAttachmentUploader is the withContext block, so only the upload itself runs on
            // Dispatchers.IO.
            val result =
                withContext(
                    Dispatchers.IO,
                    FileAttachmentUploader(
                        viewModel.messagingRepository as ConversationRepository,
                        attachment
                    )
                )

            if (result is ErrorState) {
                viewModel.mutableToast.value =
                    AttachmentError()
            }

            // Only success clears the pending attachment; a result that is neither error nor
            // success leaves the toast at AttachmentSending.
            if (result is SuccessState) {

                viewModel.mutableToast.value =
                    AttachmentSuccess("SUCCESS sending attachment")

                viewModel.pendingAttachment = null
                viewModel.hasAttachment = false
            }
        }
    }
}
