package com.telrorix.app.messaging.data

import android.util.Log
import com.telrorix.app.extensions.TAG
import com.telrorix.app.helpers.Result
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Polls the unread-messages count while resumed and hands every count to the listeners; the
 * screens' toolbars show the unread messaging icon when it is above 0.
 */
open class UnreadMessageTracker(private val messagingDataSource: MessagingDataSource) {

    interface UnreadMessagesReceivedListener {
        fun onUnreadMessagesReceived(count: Int)
    }

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val listeners = CopyOnWriteArraySet<UnreadMessagesReceivedListener>()
    private var timer: Timer? = null

    /** The last count fetched; null until a fetch has succeeded. */
    @Volatile
    var unreadMessagesCount: Int? = null
        private set

    fun hasUnreadMessages(): Boolean? = unreadMessagesCount?.let { it > 0 }

    fun addListener(listener: UnreadMessagesReceivedListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: UnreadMessagesReceivedListener) {
        listeners.remove(listener)
    }

    /** Fetches the count now, outside the polling schedule. */
    fun forceTrackerUpdate(): Job = scope.launch { updateUnreadMessagesCount() }

    /** A failed fetch keeps the last count and tells no listener. */
    suspend fun updateUnreadMessagesCount() {
        val result = messagingDataSource.getUnreadMessagesCount()
        if (result is Result.Success) {
            unreadMessagesCount = result.data
            onCountChanged(result.data)
            listeners.forEach { it.onUnreadMessagesReceived(result.data) }
        } else {
            Log.d(TAG, "Unread messages count not updated: $result")
        }
    }

    protected open fun onCountChanged(count: Int) {}

    @Synchronized
    fun resumeTracker() {
        if (timer != null) return
        timer = Timer(TAG, true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    forceTrackerUpdate()
                }
            }, 0L, POLL_INTERVAL_MS)
        }
    }

    @Synchronized
    fun stopTracker() {
        timer?.cancel()
        timer = null
    }

    companion object {
        const val POLL_INTERVAL_MS = 60_000L
    }
}
