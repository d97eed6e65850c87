package com.telrorix.app.extensions

import android.util.Log
import com.telrorix.app.jobs.util.Utility
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Converts a string to a date.
 *
 * @param dateFormat The format of the date.
 * @param timeZone The timezone of the date.
 */
fun String.toDate(
    dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date {
    // Unparsable input throws ParseException. The default pattern expects milliseconds followed by
    // a literal Z.
    val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
    parser.timeZone = timeZone
    return parser.parse(this)
}

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(this.toByteArray())
    // Sign 1 keeps the number positive. Padding restores leading zeros, so the result is always 32
    // hex characters.
    return BigInteger(1, digest).toString(16).padStart(32, '0')
}

fun String.getDomainName(): String {
    // Malformed input throws URISyntaxException. A string with no host gives an empty result.
    val uri = java.net.URI(this)
    val domain = uri.host ?: ""

    // Strip "www." from the beginning of the domain, if it's there
    if (domain.startsWith("www.") && domain.length > 4) {
        return domain.substring(4)
    }
    return domain
}

fun String.parseDateTime(): Date? {
    var date: Date? = null
    try {
        // Needs four or more fractional digits to match, and keeps the first three, e.g. .1234567Z
        // becomes .123Z.
        val pattern = Pattern.compile("^(\\d+-\\d+-\\d+T\\d+:\\d+:\\d+\\.\\d{1,3})\\d+(Z)$")
        val matcher = pattern.matcher(this)
        var newForm = this
        // Fractional seconds longer than three digits are cut down to three
        if (matcher.matches()) {
            newForm = matcher.group(1)?.plus(matcher.group(2)) ?: return null
        }
        val defaultDateFormat: DateFormat =
            SimpleDateFormat(
                if (newForm.contains('.')) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.ENGLISH
            )
        defaultDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Any parse failure is logged and leaves the result null.
        date = defaultDateFormat.parse(newForm)
    } catch (e: ParseException) {
        Utility.getInstance().runWarnLog("ParseException", e.toString())
        Log.getStackTraceString(e)
    } catch (e: Exception) {
        Log.getStackTraceString(e)
    }
    return date
}

/**
 * Lines are joined with no separator, so words on either side of a break run together.
 */
fun String.multiLineToSingleLine(): String = this.trimIndent().replace("\n", "")
