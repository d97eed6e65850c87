/*
 * Company identifier and name, each with a default when the JSON lacks it.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyDetails(
    val id: String = "",
    val name: String = ""
)
