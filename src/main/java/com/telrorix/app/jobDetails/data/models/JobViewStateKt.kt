/*
 * Converts a JobApiModel into a JobViewState, replacing each missing value with an empty string,
 * zero or false, and formatting some fields for display along the way. mapJobToJobViewState is the
 * entry point, and it calls the private helpers for the posted date, the apply method and the
 * employment types. The two update functions return changed copies made with copy instead of
 * altering the state they receive, because JobViewState's fields are read-only.
 */
package com.telrorix.app.jobDetails.data.models

import android.text.format.DateUtils
import com.telrorix.app.extensions.parseDateTime

fun mapJobToJobViewState(job: JobApiModel): JobViewState {
    val id = job.id.orEmpty()
    val title = job.position?.title.orEmpty()
    val description = job.description.orEmpty()
    val appliedDate = job.appliedDate.orEmpty()
    // The relative text is computed against the clock at mapping time, so it goes stale if the
    // state is kept and shown later.
    val postedDate = formatJobPostedDateFromTimeStamp(job.postedDate.orEmpty())
    val companyName = job.company?.name.orEmpty()
    val companyId: String = job.company?.id.orEmpty()
    val locationName = job.position?.location?.displayName.orEmpty()
    val companyJobId = job.company?.companyId.orEmpty()
    val companyLogoUrl = job.company?.absoluteLogoPath.orEmpty()
    val salary = job.payRate.orEmpty()
    // A null skills list falls back to "", and an empty list also gives "" through joinToString.
    val skills = job.skills?.joinToString(", ").orEmpty()
    val applyUrl = job.applyMethod?.url.orEmpty()
    val applyMethod = job.getApplyMethodFormatted()
    val employmentTypes =
        job.employmentTypes?.let { employmentType -> formatEmploymentTypesList(employmentType) }
            .orEmpty()
    val webUrl = job.webUrl.orEmpty()
    val status = job.status.orEmpty()
    // Falls back to 0 when the apply method or its questionnaire id is null.
    val questionnaireId = job.applyMethod?.questionnaireId?.toInt() ?: 0
    val posterId = job.posterId ?: 0
    val applied = job.jobStatus?.applied ?: false
    val remote = job.remote ?: false
    val saved = job.jobStatus?.saved ?: false
    val hasOfccpQuestions = job.showOfccpQuestions ?: false
    val hasVeteransQuestions = job.includeVeteransQuestions ?: false

    return JobViewState(
        id = id,
        title = title,
        description = description,
        appliedDate = appliedDate,
        postedDate = postedDate,
        companyName = companyName,
        companyId = companyId,
        locationName = locationName,
        companyJobId = companyJobId,
        companyLogoUrl = companyLogoUrl,
        salary = salary,
        skills = skills,
        applyUrl = applyUrl,
        applyMethod = applyMethod,
        employmentTypes = employmentTypes,
        webUrl = webUrl,
        status = status,
        questionnaireId = questionnaireId,
        posterId = posterId,
        applied = applied,
        remote = remote,
        saved = saved,
        hasOfccpQuestions = hasOfccpQuestions,
        hasVeteransQuestions = hasVeteransQuestions
    )
}

fun updateJobViewStateDate(jobViewState: JobViewState, date: String): JobViewState =
    jobViewState.copy(appliedDate = date)

fun updateJobViewStateSaved(jobViewState: JobViewState, saved: Boolean): JobViewState =
    jobViewState.copy(saved = saved)

/**
 * Produces text such as "3 hours ago", measured from now, and the minimum resolution of 0L lets
 * spans under a minute show in seconds. Any input for which parseDateTime returns null yields "".
 */
fun formatJobPostedDateFromTimeStamp(date: String): String {
    return date.parseDateTime()?.let { formatTimeStamp ->
        DateUtils.getRelativeTimeSpanString(
            formatTimeStamp.time,
            System.currentTimeMillis(),
            0L
        ).toString()
    }.orEmpty()
}

/**
 * A null or empty apply URL gives "Internal", and any non-empty URL, even one of only spaces,
 * gives "External".
 */
private fun JobApiModel.getApplyMethodFormatted(): String {
    val apiModelUrl = applyMethod?.url.orEmpty()
    return if (apiModelUrl.isEmpty()) "Internal" else "External"
}

private fun formatEmploymentTypesList(rawEmploymentTypes: List<String>): String {
    val employmentTypesMap = mapOf(
        "FULLTIME" to "Full Time",
        "PARTTIME" to "Part Time",
        "CON_CORP" to "Contract Corp-To-Corp",
        "CON_IND" to "Contract Independent",
        "CON_W2" to "Contract W2",
        "CON_HIRE_CORP" to "C2H Corp-To-Corp",
        "CON_HIRE_IND" to "C2H Independent",
        "CON_HIRE_W2" to "C2H W2"
    )

    if (rawEmploymentTypes.isEmpty()) return ""

    // Codes missing from the map are dropped, so ["FULLTIME", "CON_W2", "X"] becomes "Full Time,
    // Contract W2", and a list of only unknown codes gives "".
    val formattedEmploymentTypes = rawEmploymentTypes.mapNotNull { employmentType ->
        if (employmentTypesMap.containsKey(employmentType)) {
            employmentTypesMap.getValue(employmentType)
        } else null
    }

    return formattedEmploymentTypes.joinToString(", ")
}
