/*
 * Holds one chat message and turns its creation timestamp into a date label and a time-of-day
 * label. Both labels are empty when the timestamp is zero. Otherwise they share one formatter,
 * which logs to Sentry and returns empty text if formatting throws IllegalStateException.
 */
package com.telrorix.app.data.entity

import android.icu.text.SimpleDateFormat
import io.sentry.android.core.SentryLogcatAdapter
import com.telrorix.app.extensions.TAG
import java.util.Locale

data class MessageDataItem(
        val sid: String,
        val author: String,
        val body: String,
        val dateCreated: Long,
        val index: Long,
        val conversationSid: String,
        val attributes: Attributes
) {

    val messageSentDayOfMonth
        get(): String {
            //ATTENTION - This is using a local timezone
            return if (dateCreated == 0L) {
                ""
            } else {
                getFormattedTime("MMMM d, yyyy")
            }
        }

    val messageSentTimeOfDay
        get(): String {
            //ATTENTION - This is using a local timezone
            return if (dateCreated == 0L) {
                ""
            } else {
                getFormattedTime("h:mm a")
            }
        }

    private fun getFormattedTime(format: String): String {
        return try {
            // The Long is read as epoch milliseconds. Locale.US keeps month names and the AM/PM
            // marker in English, so "h:mm a" gives text such as "3:05 PM".
            SimpleDateFormat(format, Locale.US).format(dateCreated)
        } catch (e: IllegalStateException) {
            SentryLogcatAdapter.e(this.TAG, e.message ?: "Error - IllegalStateException")
            ""
        }
    }
}
