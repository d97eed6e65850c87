/*
 * Shows the messages of one conversation in a RecyclerView, choosing a sent, received or loading
 * row for each item and filling it through shared binding code. Items are diffed by sid, and
 * submitList records each list so callers can build on the newest one before the diff commits. The
 * code treats position + 1 as the earlier message and the last position as the oldest, so lists
 * are expected newest first. Binding the loading row asks the view model for earlier messages. A
 * message row gets a date header only when its day differs from the row after it.
 */
package com.telrorix.app.messaging.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telrorix.app.extensions.TAG
import com.telrorix.app.extensions.remove
import com.telrorix.app.extensions.show
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.jobs.databinding.ItemMessageLoadingBinding
import com.telrorix.app.jobs.databinding.ItemReceivedMessageBinding
import com.telrorix.app.jobs.databinding.ItemSentMessageBinding
import com.telrorix.app.messaging.data.entity.MessageDataItem
import com.telrorix.app.messaging.viewmodels.ConversationDetailsViewModel
import com.telrorix.app.util.getNumberOfDaysBetweenTime
import java.util.Calendar

/**
 * candidateId is compared with each message's author to pick the sent layout. With the default
 * empty string, only messages whose author is also empty count as sent. viewModel is used only by
 * the loading row.
 */
class MessagesAdapter(
    private val candidateId: String = "",
    private val viewModel: ConversationDetailsViewModel
) :
    ListAdapter<MessageDataItem, RecyclerView.ViewHolder>(MessagesDiffCallback()) {

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder, so the three must stay distinct.
     */
    private val LAYOUT_LOADING = 0
    private val LAYOUT_SENDER = 1
    private val LAYOUT_RECEIVER = 2

    /**
     * The list last handed to submitList. currentList only shows it once the background diff has
     * committed, so a list built on top of the newest one starts from this.
     */
    var submittedList: List<MessageDataItem> = emptyList()
        private set

    /**
     * Stores the list, with null becoming empty, before super begins its diff.
     */
    override fun submitList(list: List<MessageDataItem>?) {
        submittedList = list ?: emptyList()
        super.submitList(list)
    }

    /**
     * Any viewType outside the three codes leaves holder null, and the !! then throws;
     * getItemViewType only ever returns those three.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        if (viewType == LAYOUT_LOADING) {
            val binding = ItemMessageLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = MessageLoadingItemViewHolder(binding)
        } else if (viewType == LAYOUT_SENDER) {
            val binding = ItemSentMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = SentMessageItemViewHolder(binding)
        } else if (viewType == LAYOUT_RECEIVER) {
            val binding = ItemReceivedMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = ReceivedMessageItemViewHolder(binding)
        }

        return holder!!
    }

    /**
     * Example: with 30 items, position 29 whose index is 12 becomes the loading row, while the
     * same position with index 0 is drawn as a normal message. The loading row takes the place of
     * that message rather than adding an extra row.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)

        // show loading state if it is the end of the list and there are previous messages to
        // load
        val isLoadingMessageSpace = position == itemCount - 1 && message.index > 0

        val isMyMessage = message.author == candidateId

        return if (isLoadingMessageSpace) {
            LAYOUT_LOADING
        } else if (isMyMessage) {
            LAYOUT_SENDER
        } else {
            LAYOUT_RECEIVER
        }
    }

    /**
     * Returns whether the row needs its day-and-month header. The oldest row always gets one. Any
     * other row compares its date with the item at position + 1, the earlier message, and shows
     * the header only when the day count is above zero, so zero, negative or failed counts hide
     * it.
     */
    private fun timeStampViewTypeNeeded(
        position: Int,
        currentMessage: MessageDataItem
    ): Boolean {
        val itemCount = itemCount

        // show always for the last item as its the first message of the list
        if (position == itemCount - 1) {
            return true
        }

        // show if the current message is on a different day than previous messages
        if (position >= 0) {
            // position + 1 is in range here because the last position already returned above.
            val previousMessage = getItem(position + 1) // previous message
            val numberOfDaysBetweenMessages = getNumberOfDaysBetweenTime(
                previousMessage.dateCreated,
                currentMessage.dateCreated
            )
            // same day, no need to have time stamp shown for every message. Determine if new
            // date needs to be shown
            return numberOfDaysBetweenMessages > 0
        }
        return false
    }

    /**
     * Wraps the imported helper with a fresh Calendar and turns any exception into 0.
     * timeStampViewTypeNeeded reads 0 as the same day, so a bad timestamp hides the header instead
     * of failing the bind.
     */
    private fun getNumberOfDaysBetweenTime(fromTime: Long, toTime: Long): Int {
        return try {
            val calendar = Calendar.getInstance()

            getNumberOfDaysBetweenTime(calendar, fromTime, toTime)
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "")

            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        val showDifferentDateTimeStamp = timeStampViewTypeNeeded(
            position,
            message
        )

        if (holder.itemViewType == LAYOUT_LOADING) {
            val loadingHolder = holder as MessageLoadingItemViewHolder

            loadingHolder.bind()
        } else if (holder.itemViewType == LAYOUT_SENDER) {
            val senderHolder = holder as SentMessageItemViewHolder

            senderHolder.bind(message, showDifferentDateTimeStamp)
        } else if (holder.itemViewType == LAYOUT_RECEIVER) {
            val receiverHolder = holder as ReceivedMessageItemViewHolder

            receiverHolder.bind(message, showDifferentDateTimeStamp)
        }
    }

    /**
     * Both message layouts are filled here. Each view is looked up by the snake_case id first,
     * falling back to the camelCase id, so layouts using either naming work. The header is shown
     * or removed on every bind, since recycled rows keep the visibility left by their previous
     * message.
     */
    private fun setMessageContentAndClickListeners(
        layout: ConstraintLayout,
        message: MessageDataItem,
        showDifferentDateTimeStamp: Boolean
    ) {
        val messageTimeSentTextView = layout.findViewById<TextView>(R.id.message_time_sent_tv) ?: layout.findViewById(R.id.messageTimeSentTv)
        val messageTimeSentDayAndMonth = layout.findViewById<TextView>(R.id.message_time_large_tv) ?: layout.findViewById(R.id.messageTimeLargeTv)

        messageTimeSentTextView.text = message.messageSentTimeOfDay
        messageTimeSentDayAndMonth.text = message.messageSentDayOfMonth

        if (showDifferentDateTimeStamp) {
            messageTimeSentDayAndMonth.show()
        } else {
            messageTimeSentDayAndMonth.remove()
        }

        // A message is treated as an attachment only when both url and fileName are non-empty; a
        // url without a fileName is shown as a plain text body.
        val isMessageContainingAttachment = message.attributes.url.isNotEmpty()
                && message.attributes.fileName.isNotEmpty()

        if (isMessageContainingAttachment) {
            setAttachmentContentAndClickListeners(message, layout)
        } else {
            setMessageContent(message, layout)
        }
    }

    /**
     * Text rows: sets the body, turns web URLs in it into links, and hides both attachment views,
     * which a recycled row may still show from an earlier attachment.
     */
    private fun setMessageContent(
        message: MessageDataItem,
        layout: ConstraintLayout
    ) {
        val body = layout.findViewById<TextView>(R.id.message_body_tv) ?: layout.findViewById(R.id.messageBodyTv)
        val attachment = layout.findViewById<ImageView>(R.id.attachment_iv) ?: layout.findViewById(R.id.attachmentIv)
        val attachmentImage = layout.findViewById<ImageView>(R.id.attachment_image_iv) ?: layout.findViewById(R.id.attachmentImageIv)

        body.text = message.body

        // addLinks returns true only when at least one URL was linked; when none is, the whole row
        // is made non-clickable.
        val isLinks = Linkify.addLinks(body, Linkify.WEB_URLS)

        if (!isLinks) {
            layout.isClickable = false
        }

        attachment.remove()
        attachmentImage.remove()
        body.show()
    }

    /**
     * Images load as a 600 by 600 thumbnail through Glide with the application context and open
     * the raw URL with ACTION_VIEW on tap. Other files show the file name as a link into the
     * document viewer, plus the attachment icon. Each branch sets the clickability and visibility
     * of body, icon and image, so a recycled row carries nothing over.
     */
    private fun setAttachmentContentAndClickListeners(
        message: MessageDataItem,
        layout: ConstraintLayout
    ) {
        val body = layout.findViewById<TextView>(R.id.message_body_tv) ?: layout.findViewById(R.id.messageBodyTv)
        val attachmentImage = layout.findViewById<ImageView>(R.id.attachment_image_iv) ?: layout.findViewById(R.id.attachmentImageIv)
        val attachment = layout.findViewById<ImageView>(R.id.attachment_iv) ?: layout.findViewById(R.id.attachmentIv)
        var url = message.attributes.url

        if (isImage(message)) {
            // Gets an instance of the RequestManager, which manages requests for the application
            // lifecycle and obtains a request for the provided image URL.
            Glide.with(layout.context.applicationContext)
                .load(url)
                .apply(RequestOptions().override(600, 600))
                .into(
                    layout.findViewById<ImageView>(R.id.attachment_image_iv) ?: layout.findViewById(R.id.attachmentImageIv)
                )

            attachmentImage.clipToOutline = true

            // The listener reads url, which this branch never reassigns, so a tap opens the
            // message's own URL. Analytics is logged after the launch attempt, whether or not an
            // activity was found.
            attachmentImage.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                val context = layout.context

                safelyLaunch(context, intent)

                AnalyticsHelper.trackImageClicked(message.conversationSid)
            }

            attachmentImage.isClickable = true
            // Clears the text so an earlier message's body or file link does not show under the
            // image.
            body.text = ""
            body.isClickable = false
            attachment.remove()
            attachmentImage.show()
        } else {
            // Non-image files open through the document viewer, with the original URL, encoded,
            // passed as its url parameter.
            url = "https://docs.google.com/viewerng/viewer?url=${Uri.encode(url)}"
            val fileName = message.attributes.fileName

            // escape the values so message content cannot inject markup into the link
            body.text = HtmlCompat.fromHtml(
                "<a href='${TextUtils.htmlEncode(url)}'> ${TextUtils.htmlEncode(fileName)} </a>",
                0
            )
            body.isClickable = true
            // LinkMovementMethod is what makes the anchor in the Spanned body respond to taps.
            body.movementMethod = LinkMovementMethod.getInstance()

            body.show()
            attachment.show()
            attachmentImage.isClickable = false
            attachmentImage.remove()
        }
    }

    /**
     * When no app on the device handles the intent, startActivity throws
     * ActivityNotFoundException; it is logged and the tap does nothing.
     */
    private fun safelyLaunch(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            Log.e(TAG, anfe.message ?: "")
        }
    }

    /**
     * Checks both mineType and mimeType, and either may carry the type. The prefix match ignores
     * case, so "Image/PNG" in mimeType counts even when mineType holds something else.
     */
    private fun isImage(message: MessageDataItem): Boolean {
        val mimetype = message.attributes.mineType
        val mimetypeWeb = message.attributes.mimeType

        return mimetype.startsWith("image", ignoreCase = true) ||
                mimetypeWeb.startsWith("image", ignoreCase = true)
    }

    /**
     * Rows are matched by sid, so a changed message with the same sid is rebound in place rather
     * than removed and reinserted. Contents compare with equals, so any differing field triggers a
     * rebind.
     */
    class MessagesDiffCallback : DiffUtil.ItemCallback<MessageDataItem>() {
        override fun areItemsTheSame(
            oldItem: MessageDataItem,
            newItem: MessageDataItem
        ): Boolean {
            return oldItem.sid == newItem.sid
        }

        override fun areContentsTheSame(
            oldItem: MessageDataItem,
            newItem: MessageDataItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Keeps the bound item in _message and hands its root layout to
     * setMessageContentAndClickListeners, so sent rows share all content logic with received rows.
     */
    inner class SentMessageItemViewHolder(private val binding: ItemSentMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var _message: MessageDataItem? = null

        fun bind(
            message: MessageDataItem,
            showDifferentDateTimeStamp: Boolean
        ) {
            _message = message

            val layout = binding.root

            setMessageContentAndClickListeners(layout, message, showDifferentDateTimeStamp)
        }
    }

    /**
     * Same binding path as sent rows; only the inflated layout differs.
     */
    inner class ReceivedMessageItemViewHolder(private val binding: ItemReceivedMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var _message: MessageDataItem? = null

        fun bind(
            message: MessageDataItem,
            showTimeStamp: Boolean
        ) {
            _message = message

            val layout = binding.root

            setMessageContentAndClickListeners(layout, message, showTimeStamp)
        }
    }

    inner class MessageLoadingItemViewHolder(private val binding: ItemMessageLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind shows the spinner, hides the error text and calls getPreviousMessages. Every
         * rebind of this row, such as scrolling it back into view, therefore issues another
         * request.
         */
        fun bind() {
            val progressbar = binding.previousMessagesPb

            progressbar.show()

            val errorTv = binding.previousMessagesErrorTv

            errorTv.remove()

            viewModel.getPreviousMessages()
        }

        /**
         * Reverses the state set by bind: hides the spinner and shows the error text, without
         * requesting messages again.
         */
        fun showError() {
            val progressbar = binding.previousMessagesPb

            progressbar.remove()

            val errorTv = binding.previousMessagesErrorTv

            errorTv.show()
        }
    }
}
