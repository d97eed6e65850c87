/*
 * Moshi model of a titled screener and its questions; all fields optional.
 */
package com.telrorix.app.jobApply.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Screener(
    val title: String? = null,
    val id: Int? = null,
    val questions: List<Questions>? = null
)
