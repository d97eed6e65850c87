/*
 * Moshi-generated model of one screener question; every field is nullable with a null default, so
 * missing JSON keys stay null.
 */
package com.telrorix.app.jobApply.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Questions (
    val displayPosition: Int? = null,
    val text: String? = null,
    val scores: List<Int>? = null,
    val answers: Any? = null,
    val type: String? = null,
    val choiceAnswerOption: String? = null,
    val answerValues: List<String>? = null
)
