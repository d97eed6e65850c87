/*
 * Holds one job search hit from the network and turns it into a JobSearchResult through
 * mapToModel. mapToModel trims the text fields, turns postedDate into a relative time string and
 * builds the Company through mapCompany. mapCompany writes the https-prefixed logo URL back into
 * companyLogoUrl, so mapping changes the DTO itself.
 */
package com.telrorix.app.data.networkResponses

import android.text.format.DateUtils
import com.telrorix.app.data.entity.Company
import com.telrorix.app.data.entity.JobSearchResult
import java.time.ZonedDateTime

class DtoJobSearchResult {
    var easyApply = false
    var isRemote = false
    var id = ""
    var title = ""
    var jobLocation = DtoJobLocation()
    var postedDate = ""
    var companyName = ""
    var companyLogoUrl = ""

    var redirectUrl = ""
    var guid = ""

    private fun mapCompany(): Company {
        // protocol-relative logo URLs get an explicit https scheme
        if (companyLogoUrl.startsWith("//")) companyLogoUrl = "https:$companyLogoUrl"

        return Company(
            companyName.trim(),
            companyLogoUrl.trim()
        )
    }

    private fun mapPostedDate(): String {
        // A blank date, or one that ZonedDateTime cannot parse, gives an empty string instead of
        // an exception. With HOUR_IN_MILLIS as the minimum resolution, spans under an hour show in
        // hours, not minutes.
        if (postedDate.isBlank()) return ""

        return try {
            DateUtils.getRelativeTimeSpanString(
                ZonedDateTime.parse(postedDate).toInstant().toEpochMilli(),
                System.currentTimeMillis(),
                DateUtils.HOUR_IN_MILLIS,
            ).toString()
        } catch (_: Exception) {
            ""
        }
    }

    fun mapToModel() = JobSearchResult(
        id,
        guid,
        title.trim(),
        jobLocation.displayName.trim(),
        mapPostedDate(),
        mapCompany(),
        easyApply,
        redirectUrl,
        isRemote
    )

    class DtoJobLocation {
        var city            = ""
        var state           = ""
        var country         = ""
        var region          = ""
        var displayName     = ""
    }
}
