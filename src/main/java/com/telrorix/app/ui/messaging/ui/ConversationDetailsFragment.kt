/*
 * Shows one conversation's messages and a composer, and lets the user attach a file from a
 * document picker, gallery, content picker or camera before sending. Every picker result flows
 * into attachFile, which checks size, extension, MIME type and bytes, stores the Attachment on the
 * shared ConversationViewModel and shows a shortened file name. Failures go through showError and
 * trackError. onViewCreated wires click listeners, two text watchers and seven observer coroutines
 * that receive this fragment and call back into its public methods. The binding exists only
 * between onCreateView and onDestroyView, so every binding!! access needs the view to be alive.
 */
package com.telrorix.app.ui.messaging.ui

import analytics.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.SharedPreferences
import android.icu.text.DateFormat
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrorix.app.data.entity.Attachment
import com.telrorix.app.data.enumValues.ChatActions
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.databinding.FragmentConversationDetailsBinding
import dialogs.showAlertDialog
import extensions.hideView
import extensions.showView
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.launch
import messaging.AttachmentClickListener
import messaging.ConversationClickListener
import messaging.ConversationMenuProvider
import messaging.ErrorType
import messaging.MessageTextWatcher
import messaging.MessagesAdapter
import messaging.ObserveAttachmentState
import messaging.ObserveBlockedState
import messaging.ObserveChatActions
import messaging.ObserveErrors
import messaging.ObserveFavorite
import messaging.ObserveMessages
import messaging.ObserveUploads
import messaging.ScrollToBottomListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import utils.getFileName
import utils.getMimeType
import utils.logTag
import utils.readFileBytes
import utils.readFileContent
import viewmodel.ConversationViewModel

class ConversationDetailsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; public because the listeners and observers
     * given this fragment reach the views through it.
     */
    var binding: FragmentConversationDetailsBinding? = null
    private val sharedPreferences: SharedPreferences by inject(named("UserFile"))

    /**
     * Holds the content URI of the temp file made by launchCamera, so the TakePicture callback
     * knows which file to attach.
     */
    var cameraUri: Uri? = null

    lateinit var messagesAdapter: MessagesAdapter
    lateinit var recipientName: String

    val viewModel: ConversationViewModel by viewModel()

    /**
     * Launchers are registered as field initializers, which happens during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    val documentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        attachFile(uri)
    }

    val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        attachFile(uri)
    }

    /**
     * Same contract and callback as galleryLauncher; launchContentRequest receives whichever
     * launcher and MIME type the caller picks.
     */
    val contentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        attachFile(uri)
    }

    /**
     * The result callback reads cameraUri when a picture was taken. launchCamera must
     * therefore set cameraUri before launching.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) attachFile(cameraUri)
        }

    /**
     * A null uri means the picker returned nothing, so it returns before the progress bar is
     * shown. Every later exit either hides the progress bar through showError or hides it on
     * success.
     */
    fun attachFile(uri: Uri?) {
        if (uri == null) return
        binding!!.attachmentLoadingPb.show()
        // Yields null when the content can't be read or the context is gone, false when too large,
        // true otherwise; the when below maps these to the matching error.
        val underFiveMegaBytes = try {
            // If length is an Int, the divisions are integer ones: 5,242,879 gives 4 and passes,
            // while 5,242,880 gives 5 and is rejected.
            val size = activity?.applicationContext?.let { readFileContent(it, uri) }?.let { it.length / 1024 / 1024 }
            size?.let {
                size < 5
            }
        } catch (e: IOException) {
            SentryLogcatAdapter.e(logTag, e.message ?: "Error - IOException")
            null
        } catch (e: Exception) {
            SentryLogcatAdapter.e(logTag, e.message ?: "Error - Exception")
            null
        }
        when (underFiveMegaBytes) {
            null -> {
                showError(getString(R.string.error_reading))
                trackError(ErrorType.OTHER, null)
                return
            }
            false -> {
                showError(getString(R.string.file_too_big))
                trackError(ErrorType.FILE_SIZE, null)
                return
            }
            true -> Unit
        }

        val fullFileName = activity?.applicationContext?.let {
            getFileName(it, uri)
        }
        // Takes everything from the first dot, so "archive.tar.gz" gives ".tar.gz" and
        // ".gitignore" is accepted. "photo" and "photo." give null and are rejected.
        val extension = if (fullFileName != null && fullFileName.indexOf(".") != -1 && fullFileName.indexOf(".") != fullFileName.length - 1) {
            fullFileName.substring(fullFileName.indexOf("."))
        } else {
            null
        }
        if (extension == null) {
            showError(getString(R.string.please_attach_file_with_extension))
            trackError(ErrorType.OTHER, null)
            return
        }

        val mimeType = activity?.applicationContext?.let {
            getMimeType(it, uri)
        }
        // The whole file is read into memory. This happens only after the size check above has
        // passed.
        val bytes = activity?.applicationContext?.let {
            readFileBytes(it, uri)
        }
        // All three values are needed to build the Attachment. If any is missing, the read counts
        // as an error and mimeType is passed to trackError, which may be null.
        if (mimeType != null && fullFileName != null && bytes != null) {
            val attachment = Attachment(mimeType, fullFileName, bytes)
            // Both fields are set together on the view model, which the send path and observers
            // read.
            viewModel.attachment = attachment
            viewModel.attachmentSelected = true

            AnalyticsTracker.trackers.forEach {
                it.trackAttachmentAdded(viewModel.conversationId, attachment.shortenedFileTypeName)
            }

            // Names over 20 characters keep the first 15 and last 5:
            // "quarterly_financial_report.pdf" (30) becomes "quarterly_finan...t.pdf".
            val fileName = if (fullFileName.length <= 20) fullFileName else
                fullFileName.substring(0, 15) + "..." + fullFileName.substring(fullFileName.length - 5)
            binding!!.fileNameTv.text = fileName
            binding!!.fileNameTv.isClickable = true
            // Tapping the shortened name opens the original uri with its MIME type through
            // AttachmentClickListener.
            binding!!.fileNameTv.setOnClickListener(
                AttachmentClickListener(
                    this@ConversationDetailsFragment,
                    uri,
                    mimeType
                )
            )
            binding!!.attachmentLoadingPb.hideView()
            binding!!.attachmentOptionsGroup.showView()
        } else {
            showError(getString(R.string.error_reading))
            trackError(ErrorType.OTHER, mimeType)
        }
    }

    fun launchCamera() {
        // The file lives in the app's external files directory. Slashes from the locale's
        // date-time format are replaced because they would act as path separators in the prefix.
        // createTempFile adds a unique part before ".jpg".
        val tempImage = context?.applicationContext?.getExternalFilesDir(null)?.let {
            File.createTempFile(
                /* prefix = */ "JPEG_${DateFormat.getDateTimeInstance().format(Date()).replace('/', '-')}_",
                /* suffix = */ ".jpg",
                /* directory = */ it
            )
        }

        val uri = context?.applicationContext?.let { applicationContext ->
            tempImage?.let {
                FileProvider.d(
                    /* context = */ applicationContext,
                    it
                )
            }
        }

        // Happens when there is no context, no external files directory, or the URI could not be
        // built.
        if (uri == null) {
            showError(getString(R.string.error_occured))
            return
        }
        // Must be set before launch, since the result callback reads it.
        cameraUri = uri
        try {
            cameraLauncher.launch(uri)
        } catch (e: ActivityNotFoundException) {
            SentryLogcatAdapter.e(logTag, e.message.toString())
            showError(getString(R.string.no_app_found))
        }
    }

    /**
     * Shows a "no app found" dialog instead of crashing when no activity can handle the request.
     */
    fun launchContentRequest(mimeType: String, contract: ActivityResultLauncher<String>) {
        try {
            contract.launch(mimeType)
        } catch (e: ActivityNotFoundException) {
            SentryLogcatAdapter.e(logTag, e.message.toString())
            showError(getString(R.string.no_app_found))
        }
    }

    /**
     * Disables typing and sending and shows the banner whose button unblocks the conversation.
     */
    fun setupBlockedBanner() {
        binding!!.messageEt.isEnabled = false
        binding!!.sendMessageBtn.isEnabled = false
        binding!!.userBlockedBanner.showView()
        binding!!.unblockMessagingButton.setOnClickListener(ConversationClickListener(this, 8))
    }

    /**
     * Hides the attachment progress bar first, so a failed attach never leaves it spinning. The
     * dialog is skipped when the fragment is not attached to an activity.
     */
    fun showError(errorMessage: String) {
        binding!!.attachmentLoadingPb.hideView()

        activity?.let {
            showAlertDialog(
                /* activity = */ it,
                /* title = */ getString(R.string.sorry_something_went_wrong),
                /* message = */ errorMessage,
                /* positiveText = */ getString(R.string.ok)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationDetailsBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Callbacks arriving after this point find binding null.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen is counted again.
        AnalyticsTracker.trackScreen("CONVERSATION_VIEW")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument leaves the toolbar title empty.
        recipientName = arguments?.getString("recipientName") ?: ""
        activity?.findViewById<Toolbar>(R.id.messages_tb)?.apply {
            title = recipientName
        }

        // Tied to the view lifecycle with RESUMED, so the menu items appear only while resumed and
        // are removed when the view is destroyed.
        requireActivity().addMenuProvider(
            /* provider = */ ConversationMenuProvider(this),
            /* owner = */ viewLifecycleOwner,
            /* state = */ Lifecycle.State.RESUMED
        )

        // The adapter uses this id to tell the user's own messages apart. It is empty if the
        // preference was never written.
        val userId = sharedPreferences.getString("candidate_id", "") ?: ""
        messagesAdapter = MessagesAdapter(
            userId = userId,
            conversationViewModel = viewModel
        )
        binding!!.messagesRv.adapter = messagesAdapter
        // The safe cast yields null if the RecyclerView uses a different layout manager.
        // ScrollToBottomListener receives it as is.
        val layoutManager = binding!!.messagesRv.layoutManager as? LinearLayoutManager
        binding!!.messagesRv.addOnScrollListener(ScrollToBottomListener(layoutManager, this))
        binding!!.scrollToBottomBtn.setOnClickListener(ConversationClickListener(this, 6))
        binding!!.clearFileNameBtn.setOnClickListener(ConversationClickListener(this, 1))
        binding!!.selectCameraBtn.setOnClickListener(ConversationClickListener(this, 2))
        binding!!.selectFileBtn.setOnClickListener(ConversationClickListener(this, 3))
        binding!!.selectPhotoBtn.setOnClickListener(ConversationClickListener(this, 4))
        binding!!.attachmentOptionsBtn.setOnClickListener(ConversationClickListener(this, 5))

        // Starts disabled, because nothing has been typed or attached yet.
        binding!!.sendMessageBtn.isEnabled = false
        // Single-element arrays act as mutable holders shared by both watchers. Each watcher gets
        // its own flag first and the other field's flag third, so either can decide whether
        // sending is allowed.
        val hasAttachment = booleanArrayOf(binding!!.fileNameTv.text.trim().isNotEmpty())
        val hasMessage = arrayOf(binding!!.messageEt.text?.trim()?.isNotEmpty())
        binding!!.messageEt.addTextChangedListener(
            MessageTextWatcher(
                hasMessage,
                this,
                hasAttachment
            )
        )
        binding!!.fileNameTv.addTextChangedListener(
            MessageTextWatcher(
                hasAttachment,
                this,
                hasMessage
            )
        )
        binding!!.sendMessageBtn.setOnClickListener(ConversationClickListener(this, 7))

        // launchWhenStarted runs each observer only while the view is at least STARTED, suspends
        // it below that and cancels it when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ObserveMessages(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ObserveBlockedState(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ObserveFavorite(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ObserveChatActions(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ObserveAttachmentState(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ObserveUploads(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(ObserveErrors(this))
    }

    /**
     * Maps the error to the analytics labels "other" or "size" and reports it to every registered
     * tracker for this conversation.
     */
    fun trackError(errorType: ErrorType, fileName: String?) {
        val errorTypeString = when (errorType) {
            ErrorType.OTHER -> "other"
            ErrorType.FILE_SIZE -> "size"
        }
        // A value such as "image/png" gives "image"; anything else, including null, gives "file".
        val attachmentType = fileName?.let { if (it.startsWith("image")) "image" else "file" } ?: "file"
        AnalyticsTracker.trackers.forEach { it.trackAttachmentError(viewModel.conversationId, attachmentType, errorTypeString) }
    }

    /**
     * Shows exactly one of the block and unblock items. Nothing changes while the toolbar, its
     * menu or the state is missing.
     */
    fun updateBlockMenuItem(isBlocked: Boolean?) {
        val toolbar = activity?.findViewById<Toolbar>(R.id.messages_tb)
        val menu = toolbar?.menu ?: return
        isBlocked ?: return
        val blockMenuItem = menu.findItem(R.id.action_conversation_details_block)
        val unblockMenuItem = menu.findItem(R.id.action_conversation_details_unblock)
        blockMenuItem?.isVisible = !isBlocked
        unblockMenuItem?.isVisible = isBlocked
    }

    fun performChatAction(chatActions: ChatActions) {
        binding!!.conversationDetailsPb.show()
        // Runs in viewModelScope, so the action keeps going if the fragment's view is destroyed.
        // Hiding the progress bar is left to the observers.
        viewModel.viewModelScope.launch { viewModel.sendChatAction(chatActions) }
    }

    /**
     * Same pattern as updateBlockMenuItem: exactly one of favorite and unfavorite is visible once
     * the state is known.
     */
    fun updateFavoriteMenuItem(isFavorite: Boolean?) {
        val toolbar = activity?.findViewById<Toolbar>(R.id.messages_tb)
        val menu = toolbar?.menu ?: return
        isFavorite ?: return
        val favoriteMenuItem = menu.findItem(R.id.action_conversation_details_favorite)
        val unfavoriteMenuItem = menu.findItem(R.id.action_conversation_details_unfavorite)
        favoriteMenuItem?.isVisible = !isFavorite
        unfavoriteMenuItem?.isVisible = isFavorite
    }

    /**
     * Toggles the row of camera, file and photo buttons. attachFile also shows it after a
     * successful attach.
     */
    fun setAttachmentOptionsVisible(visible: Boolean) {
        if (visible) {
            binding!!.attachmentOptionsGroup.showView()
        } else {
            binding!!.attachmentOptionsGroup.hideView()
        }
    }
}
