/*
 * Holds optional candidate and recruiter ids, and @Json fixes each JSON key to its property name.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateConnectionBody  (
    @Json(name="candidateId")
    val candidateId: String? = null,
    @Json(name="recruiterId")
    val recruiterId: String? = null
)
