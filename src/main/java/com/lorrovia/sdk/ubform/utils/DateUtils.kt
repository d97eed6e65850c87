package com.lorrovia.sdk.ubform.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A server timestamp (ISO-8601 in UTC, e.g. `2025-05-01T00:00:00Z`) as a date. */
internal fun String.toDate(): Date =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)!!
