package com.telrorix.app.data.entity

import android.text.format.DateUtils
import android.webkit.URLUtil
import java.net.URL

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

    private val isMessageValidUrl: Boolean
        get() = URLUtil.isValidUrl(lastMessageText)

    val lastMessageTime: String
        get() {
            // Zero means there is no last message; show nothing rather than a relative time
            // counted from the epoch.
            if (lastMessageDate == 0L) {
                return ""
            }

            val timeString = DateUtils.getRelativeTimeSpanString(
                lastMessageDate,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_TIME
            ).toString()

            // Messages less than a minute old are shown as "now"
            return if (timeString == "In 0 minutes" || timeString == "0 minutes ago") {
                "now"
            } else {
                timeString
            }
        }

    /**
     * The validity check runs first so ordinary text never reaches URL(); a valid link whose scheme
     * URL() does not know (content:, about:) is no attachment either. Only links on this CDN host
     * count as attachments.
     */
    val isMessageAttachment: Boolean
        get() = isMessageValidUrl &&
            runCatching { URL(lastMessageText).host }.getOrNull() == "cdn.filestackcontent.com"
}
