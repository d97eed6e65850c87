/*
 * Top-level helpers that assemble endpoint URLs and pick auth tokens for the job-board API.
 * Several read the signed-in user's id from the "UserFile" shared preferences under "UserID" and
 * insert it with String.format, so a missing id leaves an empty path segment rather than raising
 * an error. Others take ids as parameters and append them verbatim, so a null argument becomes the
 * text "null". getXLegacyAuthToken chooses between the app-level token in "AppFile" and the user
 * token in "UserFile".
 */
package com.telrorix.app.util

import android.content.Context
import com.telrorix.app.extensions.md5
import com.telrorix.app.jobs.util.Utility
import java.security.NoSuchAlgorithmException

/**
 * Filters profiles by peopleId and asks only for the id field; the built URL is written to the
 * debug log.
 */
fun getProfileIdURL(userId: String?): String {
    val queryParams: StringBuilder = StringBuilder("https://api.jobboard.example")
    queryParams
        .append("/profiles")
        .append("?fields=id&peopleId=")
    queryParams.append(userId)
    Utility.getInstance().runDebugLog("profile URL", "$queryParams")
    return queryParams.toString()
}

fun getSaveJobURL(
    context: Context,
    jobId: String?,
    saveJob: Boolean
): String {
    val sp = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
    val userId = sp.getString("UserID", "")
    val queryParams = java.lang.StringBuilder("https://api.jobboard.example")
    // The "%s" placeholder is filled with the stored user id on the return line. With saveJob
    // true, the job id is appended: user 42 and job "abc" give "/people/42/savedJobs/abc",
    // otherwise the path ends at "/savedJobs".
    queryParams.append("/people").append("/%s").append("/savedJobs")
    if (saveJob) {
        queryParams.append("/").append(jobId)
    }
    return String.format(queryParams.toString(), userId)
}

fun getLastModifiedPhotoUrl(context: Context): String {
    val sp = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
    return String.format(
        "https://api.jobboard.example/people/%s/photo/lastmodified",
        sp.getString("UserID", "")
    )
}

/**
 * Always requests the first page of up to 100 applications, including expired ones.
 */
fun getAppliedJobURL(context: Context): String {
    val sp = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
    return String.format(
        "https://api.jobboard.example/people/%s/applications?includeExpired=true&page=1&count=100",
        sp.getString("UserID", "")
    )
}

fun getSavedJobURL(context: Context): String {
    val sp = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
    val userId = sp.getString("UserID", "")

    return String.format(
        "https://api.jobboard.example/people/%s/savedJobs",
        userId
    )
}

fun getCoverLettersURL(userID: String?): String {
    return String.format("https://api.jobboard.example/people/%s/coverLetters", userID)
}

/**
 * Trims both ids of spaces and control characters (every char <= ' '), joins them with a dot and
 * hashes the result. For example, " 12 " and "34" hash "12.34". If either id is empty after
 * trimming, it returns "" without hashing.
 */
@Throws(NumberFormatException::class, NoSuchAlgorithmException::class)
fun getJobId(diceId: String, positionId: String): String {
    val dId = diceId.trim { it <= ' ' }
    val pId = positionId.trim { it <= ' ' }
    var jobId = ""
    if (dId.isNotEmpty() && pId.isNotEmpty()) {
        jobId = "$dId.$pId".md5()
    }
    return jobId
}

fun getXLegacyAuthToken(context: Context): String? {
    val clientToken: String?
    clientToken = if (Utility.getInstance().clientTokenNeeded(context)) {
        getClientToken(context)
    } else {
        val sp = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        sp.getString("UserToken", "")
    }
    return clientToken
}

fun getApplyJobURL(jobId: String?, idCover: String?, idResume: String?): String {
    val queryParams: StringBuilder = java.lang.StringBuilder("https://api.jobboard.example")
    queryParams
        .append("/jobs")
        .append("/")
        .append(jobId)
        .append("/applications?profileId=")
    queryParams.append(idResume)
    // The cover-letter parameter is added only for a non-null, non-empty id. idResume is sent as
    // the profileId value.
    if (idCover != null && !idCover.equals("", ignoreCase = true)) {
        queryParams.append("&coverLetterId=").append(idCover)
    }
    return queryParams.toString()
}

/**
 * Reads "AccessToken" from the "AppFile" preferences, giving "" when it is absent.
 */
fun getClientToken(context: Context): String? {
    val sp = context.getSharedPreferences("AppFile", Context.MODE_PRIVATE)
    return sp.getString("AccessToken", "")
}

/**
 * Page size and page number go straight into the query, and the image size is fixed to medium.
 */
fun getTechNewsDetailsUrl(page: Int, postsPerPage: Int): String {
    return ("https://insights.jobboard.example/wp-json/mobile-news-feed/v1/news?posts_per_page="
            + postsPerPage
            + "&image_size=medium&page="
            + page)
}

/**
 * The poster id forms the customers path segment, and the questionnaire id follows it.
 */
fun getQuestionnaireURL(questionnaireId: Int, pPosterId: Int): String {
    return ("https://api.jobboard.example/customers/"
            + pPosterId
            + "/questionnaires/"
            + questionnaireId)
}

/**
 * Builds the same path as getCoverLettersURL.
 */
fun getSyncCoverLetterURL(peopleId: String?): String {
    return String.format("https://api.jobboard.example/people/%s/coverLetters", peopleId)
}

fun getSyncUpdateCoverLetterURL(peopleId: String?, coverLetterId: String?): String {
    val queryParams: StringBuilder = java.lang.StringBuilder("https://api.jobboard.example")
    queryParams
        .append("/people")
        .append("/")
        .append(peopleId)
        .append("/coverLetters/")
        .append(coverLetterId)
    // Logs the built URL at info level before returning it.
    Utility.getInstance().runInfoLog("Update", "$queryParams")
    return queryParams.toString()
}

fun getCompletenessUrl(context: Context): String {
    val sp = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
    // Uses the id stored under "Resume0ID" as the profile id and requests only
    // profileCompletionStatus; a missing id leaves the path segment empty.
    val mEditor = sp.getString("Resume0ID", "")
    return "https://api.jobboard.example/profiles/$mEditor?fields=profileCompletionStatus"
}
