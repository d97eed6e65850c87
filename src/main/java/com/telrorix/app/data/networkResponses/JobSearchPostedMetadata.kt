/*
 * Holds a search response's total result count, null by default.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobSearchPostedMetadata(
    val totalResults: Int ?= null
)
