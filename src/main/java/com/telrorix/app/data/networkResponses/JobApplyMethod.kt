/*
 * Eight nullable properties, each defaulting to null, so a JSON object may leave out any of them
 * and still map to this class.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobApplyMethod(val url: String? = null, val applicationMethod: String? = null,
                          val jobApplyCount: Int? = null, val distribute: String? = null,
                          val questionnaireId: Int? = null, val easyApply: Boolean? = null,
                          val applicationMethodName: String? = null, val applyMethod: String? = null)
