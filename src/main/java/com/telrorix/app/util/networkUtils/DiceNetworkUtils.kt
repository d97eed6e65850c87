/*
 * Builds request URLs for the jobs API host, picks the token for legacy auth, derives hashed job
 * IDs and wraps uploaded file bytes as a multipart part. Helpers that read the user ID from the
 * UserFile preferences turn a missing ID into an empty path segment, such as people//savedJobs.
 * Helpers that take IDs as arguments write a null ID as the text null, through String.format or
 * StringBuilder.append.
 */
package com.telrorix.app.util.networkUtils

import android.content.Context
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.extensions.md5
import com.telrorix.app.jobs.util.Utility
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

/**
 * General
 */

fun getAppliedJobURL(context: Context): String =
  context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getString("UserID", "").let {
    String.format("https://api.jobsite.example/people/%s/applications?includeExpired=true&page=1&count=100", it)
  }

fun getSavedJobURL(context: Context): String =
  context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getString("UserID", "").let {
    String.format("https://api.jobsite.example/people/%s/savedJobs", it)
  }

fun getCoverLettersURL(userID: String?): String =
  String.format("https://api.jobsite.example/people/%s/coverLetters", userID)

/**
 * Example: jobId j1, idResume r2 and idCover c3 give
 * .../jobs/j1/applications?profileId=r2&coverLetterId=c3; a null or empty idCover leaves the
 * coverLetterId parameter out, while idResume is always appended.
 */
fun getApplyJobURL(jobId: String?, idCover: String?, idResume: String?): String {
  return StringBuilder("https://api.jobsite.example")
    .append("/jobs")
    .append("/")
    .append(jobId)
    .append("/applications?profileId=")
    .append(idResume).apply {
      if (idCover != null && !idCover.equals("", ignoreCase = true)) {
        append("&coverLetterId=")
        append(idCover)
      }
    }.toString()
}

/**
 * The poster ID comes first in the path although it is the second parameter: questionnaireId 7 and
 * pPosterId 12 give .../customers/12/questionnaires/7.
 */
fun getQuestionnaireURL(questionnaireId: Int, pPosterId: Int): String =
  "https://api.jobsite.example/customers/" + pPosterId + "/questionnaires/" + questionnaireId

fun getSyncCoverLetterURL(peopleId: String?): String =
  String.format("https://api.jobsite.example/people/%s/coverLetters", peopleId)

fun getSaveJobURL(
  context: Context,
  jobId: String?,
  saveJob: Boolean
): String {
  val id = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getString("UserID", "")
  // The user ID is left as a %s placeholder and filled by String.format after the path is built;
  // user u1 with saveJob true and jobId j2 gives .../people/u1/savedJobs/j2, and with saveJob
  // false gives the savedJobs collection itself.
  val urlString = StringBuilder("https://api.jobsite.example")
    .append("/people")
    .append("/%s")
    .append("/savedJobs").apply {
      if (saveJob)
        append("/")
          .append(jobId)
    }.toString()
  return String.format(urlString, id)
}

fun getSyncUpdateCoverLetterURL(
  peopleId: String?,
  coverLetterId: String?
): String {
  val url = StringBuilder("https://api.jobsite.example")
    .append("/people")
    .append("/")
    .append(peopleId)
    .append("/coverLetters/")
    .append(coverLetterId)
  Utility.getInstance().runInfoLog("Update", url.toString())
  return url.toString()
}

/**
 * Returns the client access token when Utility says one is needed, otherwise the user token held
 * by AuthInfo.
 */
fun getXLegacyAuthToken(context: Context): String? =
  if (Utility.getInstance().clientTokenNeeded(context)) {
    getClientToken(context)
  } else {
    context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).let {
      AuthInfo.userToken
    }
  }

/**
 * Yields an empty string when no access token has been stored.
 */
fun getClientToken(context: Context): String? =
  context.getSharedPreferences("AppFile", Context.MODE_PRIVATE).getString("AccessToken", "")

/**
 * Profile specific
 */

fun getProfileIdURL(userId: String?): String {
  // For userId u1 this gives .../profiles?fields=id&peopleId=u1, logged at debug level before it
  // is returned.
  val builder = StringBuilder("https://api.jobsite.example").apply {
    append("/profiles")
      .append("?fields=id&peopleId=")
    append(userId)
  }
  Utility.getInstance().runDebugLog("profile URL", builder.toString())
  return builder.toString()
}

/**
 * Jobs specific
 */

@Throws(NumberFormatException::class, NoSuchAlgorithmException::class)
fun getJobId(diceId: String, positionId: String): String {
  // The trim predicate removes spaces and control characters from both ends; if either part is
  // then empty the result is an empty string instead of a hash, otherwise for example 10 and 7
  // hash the text 10.7.
  val subString1 = diceId.trim { it <= ' ' }
  val subString2 = positionId.trim { it <= ' ' }
  return if (subString1.isNotEmpty() && subString2.isNotEmpty()) {
    "$subString1.$subString2".md5()
  } else {
    ""
  }
}

/**
 * Profile Api
 */
@Throws(IOException::class)
fun createMultiPartRequest(
  fileName: String,
  data: ByteArray,
  contentType: String
): MultipartBody.Part {
  // An unparsable contentType gives a null media type rather than an error, and the part is always
  // sent under the form field name file.
  val multipartBody = data.toRequestBody(contentType.toMediaTypeOrNull()).stripPartContentLengthHeaders()
  return MultipartBody.Part.createFormData("file", fileName, multipartBody)
}

private val CONTENT_LENGTH_PATTERN =
  Pattern.compile(
    """\r?\ncontent-length:\s*[0-9]+""",
    Pattern.CASE_INSENSITIVE or Pattern.MULTILINE
  )

@Throws(IOException::class)
private fun RequestBody.stripPartContentLengthHeaders(): RequestBody {
  // contentLength is not overridden, so it stays at OkHttp's default of -1 (unknown), and
  // MultipartBody writes no content-length header line for the part.
  return object : RequestBody() {
    override fun contentType() = this@stripPartContentLengthHeaders.contentType()
    override fun writeTo(sink: BufferedSink) {
      // MultipartBody writes the part's headers itself; this body holds only the file's bytes,
      // which go out unchanged.
      this@stripPartContentLengthHeaders.writeTo(sink)
    }
  }
}
