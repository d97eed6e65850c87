/*
 * Holds the chat screen's state as read-only StateFlow and LiveData views over public mutable
 * holders, which the helper classes in this package write directly. Creating it launches
 * conversation setup and an event collector in viewModelScope, and clearing it detaches the
 * repository's conversation. Every helper casts messagingRepository to ConversationRepository, so
 * the contract passed in must be that class.
 */
package app.chat2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.result.SuccessState
import app.chat.data.PendingAttachment
import app.messaging.ChatResult
import app.messaging.ConversationRepository
import app.messaging.ConversationRepositoryContract
import app.messaging.SuccessResult
import app.messaging.remote.JoinConversationCall
import app.messaging.remote.UserSessionStore
import app.util.CodeUtils
import com.telrorix.app.messaging.data.remote.response.JoinConversationResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel(

    var conversationSid: String,
    private val recipientUserId: String,
    val messagingRepository: ConversationRepositoryContract

) : ViewModel() {

    // ---------------- UI STATE ----------------

    val mutableStatus =
        MutableStateFlow<UiState>(StatusSuccess(""))

    /**
     * Starts as StatusSuccess with an empty message until ConversationStarter sets LoadingState.
     */
    val status: StateFlow<UiState> =
        mutableStatus

    private val mutableItems =
        MutableStateFlow(MessagesSuccess(emptyList()))

    val items: StateFlow<MessagesSuccess> =
        mutableItems

    val mutableToast =
        MutableStateFlow<AttachmentState>(
            AttachmentSuccess("")
        )

    val toast: StateFlow<AttachmentState> =
        mutableToast

    val mutableLoading =
        MutableStateFlow(false)

    val loading: StateFlow<Boolean> =
        mutableLoading

    val loadingLiveData =
        MutableLiveData(false)

    val loadingState: LiveData<Boolean> =
        loadingLiveData

    val mutableResult =
        MutableStateFlow<ChatResult>(SuccessResult(0))

    val result: StateFlow<ChatResult> =
        mutableResult

    // ---------------- STATE ----------------

    var isSending = false

    /**
     * AttachmentSender uploads this and clears it, together with hasAttachment, only on success.
     */
    var pendingAttachment: PendingAttachment? = null

    var hasAttachment = false

    init {
        startObservers()
    }

    private fun startObservers() {

        // The two coroutines run concurrently, so events may be collected before conversation
        // setup finishes; both are cancelled with viewModelScope.
        viewModelScope.launch {
            ConversationStarter(this@ChatViewModel).execute()
        }

        viewModelScope.launch {
            ConnectionStateCollector(this@ChatViewModel).execute()
        }
    }

    // ---------------- CLEANUP ----------------

    public override fun onCleared() {
        // Only the conversation reference on the repository is reset here; the repository and its
        // flows are left as they are.
        super.onCleared()
        (messagingRepository as ConversationRepository).conversation = null
    }

    companion object {
        // Joins a conversation with the recipient and returns the SID of the first one in the response
        suspend fun fetchConversationId(viewModel: ChatViewModel): String? {
            val list = CodeUtils.singletonList(viewModel.recipientUserId)
            val sessionStore =
                (viewModel.messagingRepository as ConversationRepository).sessionStore as UserSessionStore
            // The join call runs on the session store's own dispatcher, with the recipient wrapped
            // as a one-element list.
            val res = withContext(sessionStore.dispatcher, JoinConversationCall(sessionStore, list))
            return if (res is SuccessState) {
                val response = res.data as JoinConversationResponse
                // getOrNull yields null for an empty data list, so an empty response and a failed
                // call both return null.
                val data = response.data.getOrNull(0)
                data?.sid
            } else {
                null
            }
        }
    }
}
