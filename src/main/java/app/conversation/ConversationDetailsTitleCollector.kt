package app.conversation

import com.telrorix.app.messaging.ui.ConversationDetailsFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the details view model's toast flow, restarting the handler for each new value.
 */
class ConversationDetailsTitleCollector(private val binding: ConversationDetailsFragment) {

    /**
     * Each new toast value cancels any still-running handler for the previous value.
     */
    suspend fun collect() {
        binding.getViewModel().attachmentUiState.collectLatest { UploadStateUpdater(binding, null).invoke(it, null) }
    }
}
