/*
 * Holds the twelve string fields of a job alert record; the annotation asks Moshi codegen for an
 * adapter, and every field is non-null with no default.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobAlertForDjvResponse(
    val candidateId: String,
    val createdAt: String,
    val createdBy: String,
    val distributionType: String,
    val frequency: String,
    val id: String,
    val jobSeekerId: String,
    val name: String,
    val searchType: String,
    val source: String,
    val updatedAt: String,
    val updatedBy: String
)
