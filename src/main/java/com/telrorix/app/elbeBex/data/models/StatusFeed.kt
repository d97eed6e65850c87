/*
 * Moshi JSON model of one status feed item, with computed display strings built from its date
 * text. Each date getter keeps the first ten characters of the timestamp, parses them as a
 * LocalDate and then formats the result. eventDate and eventMonth give the day and the short month
 * of startDate. eventTimeLine joins the formatted start and end dates, but only when both parse.
 */
package com.telrorix.app.elbeBex.data.models

import android.util.Log

import java.text.ParseException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import com.squareup.moshi.JsonClass

import com.telrorix.app.extensions.TAG

@JsonClass(generateAdapter = true)
data class StatusFeed(
    val id: String? = null,
    val itemType: StatusFeedItemType? = null,
    val itemTypeDescription: String? = null,
    val createdDate: String? = null,
    val description: String? = null,
    val urgency: Urgency? = null,
    val urgencyDescription: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val name: String? = null,
    val attachmentUrl: String? = null,
    val urlPreview: LinkPreviewData? = null,
) {

    enum class StatusFeedItemType {
        HIRING_NEED, EVENT, STATUS
    }

    enum class Urgency {
        NOW, FUTURE, ONGOING
    }

    // Keeps only the leading yyyy-MM-dd part of the timestamp.
    private fun getLocalDate(date: String): LocalDate {
        // LocalDate.parse expects yyyy-MM-dd, so a timestamp like yyyy-MM-ddTHH:mm:ss is cut to
        // yyyy-MM-dd. Input shorter than ten characters, or an invalid date, throws a
        // RuntimeException.
        return LocalDate.parse(date.substring(0, 10))
    }

    val eventDate: String?
        get() {
            return startDate?.let {
                getLocalDate(it)?.format(DateTimeFormatter.ofPattern("dd"))
            }
        }

    val eventMonth: String?
        get() {
            return startDate?.let {
                getLocalDate(it)?.format(DateTimeFormatter.ofPattern("MMM"))
            }
        }

    private fun formateDate(date: LocalDate): String {
        // ofPattern uses the default locale, so the MMM month abbreviation follows the device
        // language.
        return date.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
    }

    private val eventStartDate: String?
        get() {
            return startDate?.let {
                try {
                    getLocalDate(it)?.let { date ->
                        formateDate(date)
                    }
                } catch (e: RuntimeException) {
                    // If parsing fails, the message is logged when one exists and the getter
                    // yields null. eventTimeLine then treats that date as missing.
                    e.localizedMessage?.let { message: String? ->
                        Log.e(
                            this.TAG, message
                        )
                    }
                    null
                }
            }
        }

    private val eventEndDate: String?
        get() {
            return endDate?.let {
                try {
                    getLocalDate(it)?.let { date ->
                        formateDate(date)
                    }
                } catch (e: RuntimeException) {
                    e.localizedMessage?.let { message: String? ->
                        Log.e(
                            this.TAG, message
                        )
                    }
                    null
                }
            }
        }

    val eventTimeLine: String?
        get() {
            val startTimeStamp = eventStartDate
            val endTimeStamp = eventEndDate
            // Both dates must be present, parse and be non-blank. For example, if start parses but
            // endDate is null, the result is null. Each template reference calls its getter again,
            // so both dates are parsed a second time.
            return if ((startTimeStamp != null && !startTimeStamp.isBlank()) && (endTimeStamp != null && !endTimeStamp.isBlank())
            ) "${eventStartDate} - ${eventEndDate}" else null
        }

}
