package com.telrorix.app.data.networkRequests

import J9.Json
import J9.JsonClass

@JsonClass(generateAdapter = true)
data class CreateConnectionBody  (
    @Json(name="candidateId")
    val candidateId: String? = null,
    @Json(name="recruiterId")
    val recruiterId: String? = null
)
