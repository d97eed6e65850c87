/*
 * Turns a job response model into a flat, display-ready JobViewState in which strings, numbers and
 * flags are never null and only the list fields may be null. mapJobToJobViewState is the entry
 * point. It reads nested position, company, branding and apply-method data with fallbacks, and
 * passes employment types, travel and apply method through the private helpers below. It also
 * renders the posted date as relative time. The two update functions return copies with new
 * applied or saved values and leave the given state unchanged.
 */
package com.telrorix.app.data.entity

import android.text.format.DateUtils
import com.telrorix.app.data.networkResponses.CompanySocials
import com.telrorix.app.data.networkResponses.JobApiModel
import com.telrorix.app.extensions.parseDateTime
import java.io.Serializable

/**
 * Every string field defaults to "" and every count or flag to 0 or false, so absent data shows as
 * empty text. The list fields stay null when the source has none.
 */
data class JobViewState(
    val id: String = "",
    val jobUUID: String = "",
    val title: String = "",
    val positionId: String = "",
    val description: String = "",
    val appliedDate: String = "",
    val postedDate: String = "",
    val companyName: String = "",
    val companyId: String = "",
    val companyProfileId: String = "",
    val locationName: String = "",
    val companyJobId: String = "",
    val companyLogoUrl: String = "",
    val companyDescription: String = "",
    val companyHeader: String = "",
    val companyImages: List<String>? = null,
    val companyVideos: List<String>? = null,
    val companySocials: List<CompanySocials>? = null,
    val salary: String = "",
    val skills: String = "",
    val skillsList: List<String>? = null,
    val applyUrl: String = "",
    val applyMethod: String = "",
    val employmentTypes: List<String>? = null,
    val travelRequired: String = "",
    val webUrl: String = "",
    val status: String = "",
    val questionnaireId: Int = 0,
    val posterId: Int = 0,
    val applied: Boolean = false,
    val remote: Boolean = false,
    val saved: Boolean = false,
    val hasOfccpQuestions : Boolean = false,
    val hasVeteransQuestions : Boolean = false,
) : Serializable {

    /**
     * Returns true only when company id, position id and posted date are all non-empty. The posted
     * date holds the relative-time text, so a date that failed to parse counts as missing here.
     */
    fun hasPostedData(): Boolean =
        companyId.isNotEmpty() && positionId.isNotEmpty() && postedDate.isNotEmpty()
}

/**
 * Keys are the employment type codes from the API and values are the labels shown to users. A code
 * not listed here is dropped by formatEmploymentTypesList.
 */
private val employmentTypesMap = mapOf(
    "FULL_TIME" to "Full Time",
    "PART_TIME" to "Part Time",
    "CONTRACT_CORP_TO_CORP" to "Contract Corp-To-Corp",
    "CONTRACT_INDEPENDENT" to "Contract Independent",
    "CONTRACT_W2" to "Contract W2",
    "CONTRACT_TO_HIRE_CORP_TO_CORP" to "C2H Corp-To-Corp",
    "CONTRACT_TO_HIRE_INDEPENDENT" to "C2H Independent",
    "CONTRACT_TO_HIRE_W2" to "C2H W2",
    "INTERNSHIP" to "Internship"
)

/**
 * An empty input gives null, while a non-empty input whose codes are all unknown gives an empty
 * list. For example, ["FULL_TIME", "OTHER"] gives ["Full Time"], and ["OTHER"] gives []. Input
 * order and duplicates are kept.
 */
private fun formatEmploymentTypesList(employmentTypes: List<String>): List<String>? {
    return if (employmentTypes.isEmpty()) {
        null
    } else {
        val employmentTypesList = mutableListOf<String>()
        employmentTypes.forEach { employmentType ->
            val formattedEmploymentType = employmentTypesMap[employmentType]
            if (formattedEmploymentType != null) {
                employmentTypesList.add(formattedEmploymentType)
            }
        }
        employmentTypesList
    }
}

/**
 * Null or empty input gives an empty string. Exactly "0%" is shown as "No", and every other value
 * passes through unchanged.
 */
private fun formatTravelRequired(travelRequired: String?): String {
    return if (travelRequired.isNullOrEmpty()) {
        ""
    } else {
        if (travelRequired == "0%") {
            "No"
        } else {
            travelRequired
        }
    }
}

private fun getApplyMethodFormatted(jobListItem: JobApiModel): String {
    // A null or empty apply URL means "Internal", and any non-empty URL means "External".
    return if (jobListItem.applyMethod?.url.isNullOrEmpty()) "Internal" else "External"
}

fun mapJobToJobViewState(jobListItem: JobApiModel): JobViewState {
    val location = jobListItem.position?.location

    // The location is blank unless both city and region are set. A null value and the literal text
    // "null" are both treated as unset.
    val cityRegionText = when {
        (location?.city == "null" || location?.city == null) -> ""
        (location.region == "null" || location.region == null) -> ""
        else -> location.displayName.toString()
    }

    // For example, ["Kotlin", "SQL"] becomes "Kotlin, SQL", and a null list becomes "". skillsList
    // keeps the raw list alongside this text.
    val skills = jobListItem.skills?.joinToString(", ") ?: ""

    // Each field falls back to "", 0 or false when its source or any parent object in the chain is
    // null. Employment types stay null when the source list is null or empty.
    return JobViewState(
        id = jobListItem.id ?: "",
        jobUUID = jobListItem.jobUUID ?: "",
        title = jobListItem.position?.title ?: "",
        positionId = jobListItem.position?.id ?: "",
        description = jobListItem.description ?: "",
        appliedDate = jobListItem.appliedDate ?: "",
        postedDate = jobListItem.postedDate?.parseDateTime()?.let { sdf ->
            // The time is read in UTC, with or without milliseconds; input that does not parse
            // gives "".
            // A minimum resolution of 0 allows spans as small as seconds, e.g. "3 days ago" or "5
            // minutes ago".
            DateUtils.getRelativeTimeSpanString(
                sdf.time,
                System.currentTimeMillis(),
                0
            ).toString()
        } ?: "",
        companyName = jobListItem.company?.name ?: "",
        companyId = jobListItem.company?.id ?: "",
        companyProfileId = jobListItem.company?.companyProfileId ?: "",
        locationName = cityRegionText,
        companyJobId = jobListItem.company?.companyId ?: "",
        companyLogoUrl = jobListItem.company?.absoluteLogoPath ?: "",
        companyDescription = jobListItem.company?.employerBrandingAssets?.overview ?: "",
        companyHeader = jobListItem.company?.employerBrandingAssets?.overviewHeader ?: "",
        companyImages = jobListItem.company?.employerBrandingAssets?.overviewImages,
        companyVideos = jobListItem.company?.employerBrandingAssets?.overviewVideos,
        companySocials = jobListItem.company?.employerBrandingAssets?.socialMedia,
        salary = jobListItem.payRate ?: "",
        skills = skills,
        skillsList = jobListItem.skills,
        applyUrl = jobListItem.applyMethod?.url ?: "",
        applyMethod = getApplyMethodFormatted(jobListItem),
        employmentTypes = jobListItem.employmentTypes?.let { formatEmploymentTypesList(it) },
        travelRequired = formatTravelRequired(jobListItem.travelRequired),
        webUrl = jobListItem.webUrl ?: "",
        status = jobListItem.status ?: "",
        questionnaireId = jobListItem.applyMethod?.questionnaireId ?: 0,
        posterId = jobListItem.posterId ?: 0,
        applied = jobListItem.jobStatus?.applied ?: false,
        remote = jobListItem.remote ?: false,
        saved = jobListItem.jobStatus?.saved ?: false,
        hasOfccpQuestions = jobListItem.showOfccpQuestions ?: false,
        hasVeteransQuestions = jobListItem.includeVeteransQuestions ?: false
    )
}

/**
 * copy builds a new state, so any holder of the old instance must replace it to see the change.
 */
fun updateJobViewStateDate(
    jobViewState: JobViewState,
    appliedDate: String,
    applied: Boolean
): JobViewState {
    return jobViewState.copy(appliedDate = appliedDate, applied = applied)

}

/**
 * Only the saved flag changes, and all other fields are carried over unchanged.
 */
fun updateJobViewStateSaved(jobViewState: JobViewState, saved: Boolean): JobViewState {
    return jobViewState.copy(saved = saved)

}
