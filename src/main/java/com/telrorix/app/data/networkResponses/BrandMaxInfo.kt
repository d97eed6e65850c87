/*
 * Wraps one optional companyInfo string, null when absent from JSON.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandMaxInfo(
    val companyInfo: String? = null
    )
