/*
 * Holds the optional company info text nested under a job's company.
 */
package com.telrorix.app.jobDetails.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandMaxInfo(
    val companyInfo: String? = null
)
