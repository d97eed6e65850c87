/*
 * Holds two unrelated helpers for recruiter screens. One opens the job details screen flagged as a
 * recruiter view. The other turns an ISO zoned timestamp into a "Posted …" label.
 */
package com.telrorix.app.elbeBex

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.util.Log
import com.telrorix.app.jobDetails.view.JobDetailsActivity
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

/**
 * The three extras mark the screen as opened by a recruiter from the job postings list; the key
 * strings must match what JobDetailsActivity reads.
 */
fun navigateToJobDetails(jobId: String, context: Context) {
    val intent = Intent(context, JobDetailsActivity::class.java)
    intent.putExtra("jobId", jobId)
    intent.putExtra("RECRUITER VIEW", true)
    intent.putExtra("ViewSource", "fromRecruiterJobPostings")
    context.startActivity(intent)
}

fun getRelativeTimeSpan(date: String?): String? {
    // A null value and the literal text "null" both give null, so neither reaches the parser.
    return if (date == null || date == "null") null else
        try {
            // With hour resolution, a post made three hours ago yields "3 hours ago".
            var timeSpan =
                DateUtils.getRelativeTimeSpanString(
                        ZonedDateTime.parse(date).toInstant().toEpochMilli(),
                        System.currentTimeMillis(),
                        DateUtils.HOUR_IN_MILLIS
                    )
                    .toString()
            // Anything under an hour old gives a zero count, which is shown as the fixed "Posted
            // Just Now" label instead.
            if (timeSpan == "0 minutes ago" || timeSpan == "0 hours ago") {
                timeSpan = "Posted Just Now"
            } else if (timeSpan.endsWith("ago")) {
                timeSpan = "Posted $timeSpan"
            }

            timeSpan
        } catch (e: DateTimeParseException) {
            e.localizedMessage?.let { Log.d("ResponseHelper", it) }
            null
        }
}
