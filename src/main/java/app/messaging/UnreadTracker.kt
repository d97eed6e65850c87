package app.messaging

import com.telrorix.app.messaging.data.MessagingDataSource
import com.telrorix.app.messaging.data.UnreadMessageTracker

/**
 * The unread-messages tracker under the names the home, profile and questionnaire screens use:
 * refresh() fetches now, start()/stop() run and end the polling, and
 * hasUnread/hasUnreadMessages hold the last answer (null before the first).
 */
class UnreadTracker(messagingDataSource: MessagingDataSource) :
    UnreadMessageTracker(messagingDataSource) {

    @JvmField
    var hasUnread: Boolean? = null

    @JvmField
    var hasUnreadMessages: Boolean? = null

    override fun onCountChanged(count: Int) {
        hasUnread = count > 0
        hasUnreadMessages = hasUnread
    }

    fun refresh() {
        forceTrackerUpdate()
    }

    /** Run on each polling tick. */
    fun flush() {
        forceTrackerUpdate()
    }

    fun start() = resumeTracker()

    fun stop() = stopTracker()
}
