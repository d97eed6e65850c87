/*
 * Describes how to apply to a job, read from the job's apply key; each field is optional and
 * defaults to null.
 */
package com.telrorix.app.jobDetails.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobApplyMethod(
    val url: String? = null,
    val applicationMethod: String? = null,
    val jobApplyCount: Int? = null,
    val distribute: String? = null,
    val questionnaireId: Int? = null,
    val easyApply: Boolean? = null,
    val applicationMethodName: String? = null,
    val applyMethod: String? = null
)
