/*
 * Gson-populated job listing that maps to a JobSearchResult. It turns the ISO-8601 posted date
 * into relative text and turns logo URLs starting with two slashes into https ones.
 */
package com.melraro.search.data

import android.text.format.DateUtils
import com.melraro.search.Company
import com.melraro.search.JobSearchResult
import com.google.gson.annotations.Expose
import org.threeten.bp.ZonedDateTime

internal class DtoJobSearchResult {

    @Expose
    var easyApply: Boolean = false
    @Expose
    var id: String = ""
    @Expose
    var title: String = ""
    @Expose
    var jobLocation: DtoJobLocation = DtoJobLocation()
    @Expose
    var postedDate: String = ""
    @Expose
    var companyName: String = ""
    @Expose
    var companyLogoUrl: String = ""

    fun mapToModel() = JobSearchResult(
        id,
        title,
        jobLocation.displayName,
        mapPostedDate(),
        mapCompany(),
        easyApply
    )

    private fun mapPostedDate() = if (postedDate.isBlank()) {
        ""
    } else {
        // The minimum resolution is one hour, so times under an hour are not shown in minutes or
        // seconds. A date that cannot be parsed makes ZonedDateTime.parse throw.
        DateUtils.getRelativeTimeSpanString(
            ZonedDateTime.parse(postedDate).toInstant().toEpochMilli(),
            System.currentTimeMillis(),
            DateUtils.HOUR_IN_MILLIS
        ).toString()
    }

    private fun mapCompany(): Company {
        // The https: prefix is written back into the field, so a second call finds no leading
        // slashes and does not prefix again.
        if (companyLogoUrl.startsWith("//")) {
            companyLogoUrl = "https:$companyLogoUrl"
        }
        return Company(companyName, companyLogoUrl)
    }

    internal class DtoJobLocation {
        var city: String = ""
        var state: String = ""
        var country: String = ""
        var region: String = ""
        @Expose
        var displayName: String = ""
    }

}
