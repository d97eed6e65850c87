package com.telrorix.app.messaging.data.entity

import android.text.format.DateUtils
import android.webkit.URLUtil
import java.net.URL

/**
 * A model representing a preview of a conversation.
 *
 * [senderFullName] Full name of conversation participant.
 * [senderInitials] Short name of conversation participant.
 * [hasUnreadMessages] Boolean value indicating whether there are unread messages in a conversation.
 * [participantIds] List containing participants sids.
 */
data class ConversationPreviewDataItem(
    val sid: String,
    val senderFullName: String,
    val senderInitials: String,
    val senderProfileImageUrl: String,
    val lastMessageDate: Long,
    val lastMessageText: String,
    val hasUnreadMessages: Boolean,
    val participantIds: List<String>,
    val blockedByUser: Boolean,
    val favoriteByUser: Boolean,
    val recipientDeleted: Boolean
) {
        val lastMessageTime: String
            get() {
                // A zero date means there is no last message, so an empty string is shown instead
                // of a span measured from the epoch.
                if (lastMessageDate == 0L) {
                    return ""
                }
                // The span is measured against the current clock at minute resolution, so the text
                // can change on each read.
                val relativeTimeStr = DateUtils.getRelativeTimeSpanString(
                    lastMessageDate, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, 16384
                ).toString()
                // A span under a minute renders as zero minutes, past or future; both forms become
                // "now".
                return if (relativeTimeStr == "In 0 minutes" || relativeTimeStr == "0 minutes ago") {
                    "now"
                } else {
                    relativeTimeStr
                }
            }
    val isMessageAttachment: Boolean
        get() {
            val urlStr = isMessageValidUrl()
            var resultHost: String? = null
            // URL is built only after the check passes, so plain text never reaches its
            // constructor; a valid link with a scheme URL does not know gives no host.
            if (urlStr) {
                resultHost = runCatching { URL(lastMessageText).host }.getOrNull()
            }
            // A message is an attachment only when its whole text is a URL on this host.
            return resultHost == "cdn.filestackcontent.com"
        }

    private fun isMessageValidUrl(): Boolean {
        return URLUtil.isValidUrl(lastMessageText)
    }
}
