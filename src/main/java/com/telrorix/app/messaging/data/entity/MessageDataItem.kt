/*
 * Holds one message and builds display strings from its creation time; both getters return empty
 * text when dateCreated is zero, and otherwise format it in US English through one shared helper.
 */
package com.telrorix.app.messaging.data.entity

import android.icu.text.SimpleDateFormat
import android.util.Log
import com.telrorix.app.data.entity.Attributes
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

    val messageSentTimeOfDay: String
        get() {
            if (dateCreated == 0L) {
                return ""
            }
            return getFormattedTime("h:mm a")
        }

    val messageSentDayOfMonth: String
        get() {
            if (dateCreated == 0L) {
                return ""
            }
            return getFormattedTime("MMMM d, yyyy")
        }

    /**
     * Builds a new formatter on each call, using the default time zone; an IllegalStateException
     * is logged under this object's tag and becomes an empty string instead of being thrown.
     */
    private fun getFormattedTime(outputFormat: String): String {
        return try {
            val formatter = SimpleDateFormat(outputFormat, Locale.US)
            formatter.format(dateCreated)
        } catch (e: IllegalStateException) {
            Log.e(this.TAG, e.message ?: "Error - IllegalStateException")
            return ""
        }
    }

}
