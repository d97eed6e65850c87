/*
 * Holds nullable ethnicity, gender and veteran status, keyed in JSON by the property names.
 */
package com.telrorix.app.jobApply.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ofccp(
    val ethnicity: String? = null,
    val gender: String? = null,
    val veteranStatus: String? = null,
)
