/*
 * Data holder with a Moshi-generated JSON adapter that writes two optional ids, null by default,
 * under the keys candidateId and recruiterId.
 */
package com.telrorix.app.connections.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateConnectionBody(
    @param:Json(name = "candidateId")
    val candidateId: String? = null,

    @param:Json(name = "recruiterId")
    val recruiterId: String? = null
)
