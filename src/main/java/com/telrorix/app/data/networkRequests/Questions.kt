/*
 * Holds seven nullable fields, all defaulting to null; answers is typed Any, so any JSON shape
 * fits.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Questions(
    val displayPosition: Int? = null,
    val text: String? = null,
    val scores: List<Int>? = null,
    val answers: Any? = null,
    val type: String? = null,
    val choiceAnswerOption: String? = null,
    val answerValues: List<String>? = null
)
