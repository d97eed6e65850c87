/*
 * Holds one status feed entry decoded from JSON. Every field is nullable and defaults to null, so
 * partial payloads still build an object. Computed properties turn the raw startDate and endDate
 * strings into display text: eventDate and eventMonth give the day and short month of the start
 * date. eventTimeLine joins both dates in dd MMM yyyy form, but only when each one parses. Parse
 * failures in the private start and end getters are logged through Sentry's logcat adapter and
 * become null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass
import io.sentry.android.core.SentryLogcatAdapter
import com.telrorix.app.extensions.TAG
import java.time.LocalDate
import java.time.format.DateTimeFormatter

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

    /**
     * The pattern uses the default locale, so the MMM month abbreviation follows the device
     * language.
     */
    private fun formateDate(date: LocalDate): String =
        date.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))

    /**
     * Uses the same parse-and-format path as eventStartDate; a null or unparseable endDate yields
     * null, which also hides eventTimeLine.
     */
    private val eventEndDate: String?
        get() {
            val endDateString = endDate ?: return null
            return try {
                getLocalDate(endDateString)?.let {
                    formateDate(it)
                }
            } catch (e: RuntimeException) {
                e.localizedMessage?.let { SentryLogcatAdapter.e(this.TAG, it) }
                null
            }
        }

    private val eventStartDate: String?
        get() {
            val startDateString = startDate ?: return null
            // A malformed or short start date is logged and yields null, which also hides
            // eventTimeLine.
            return try {
                getLocalDate(startDateString)?.let {
                    formateDate(it)
                }
            } catch (e: RuntimeException) {
                e.localizedMessage?.let { SentryLogcatAdapter.e(this.TAG, it) }
                null
            }

        }

    // Only the leading yyyy-MM-dd part of the timestamp is parsed
    private fun getLocalDate(date: String): LocalDate? {
        // A string shorter than 10 characters makes substring throw before LocalDate.parse runs.
        return LocalDate.parse(date.substring(0, 10))
    }

    /**
     * Gives the two-digit day of month of the start date, so a start on the fifth gives 05.
     */
    val eventDate: String?
        get() {
            val startDateString = startDate ?: return null
            return getLocalDate(startDateString)?.format(DateTimeFormatter.ofPattern("dd"))
        }

    val eventMonth: String?
        get() {
            val startDateString = startDate ?: return null
            return getLocalDate(startDateString)?.format(DateTimeFormatter.ofPattern("MMM"))
        }

    /**
     * Both parts must be non-blank; the string template calls the getters again, so each date is
     * parsed a second time.
     */
    val eventTimeLine: String?
        get() {
            val start = eventStartDate
            val end = eventEndDate
            return if (!start.isNullOrBlank() && !end.isNullOrBlank()) {
                "$eventStartDate - $eventEndDate"
            } else null
        }

    enum class StatusFeedItemType {
        HIRING_NEED, EVENT, STATUS
    }

    enum class Urgency {
        NOW, FUTURE, ONGOING
    }
}
