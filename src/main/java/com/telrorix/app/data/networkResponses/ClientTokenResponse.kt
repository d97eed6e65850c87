/*
 * Holds the fields of an access-token response; every field is nullable, and @Json maps the
 * snake_case keys onto the properties.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientTokenResponse(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "token_type") val tokenType: String?,
    @Json(name = "expires_in") val expiresIn: Int?,
    val scope: String?,
    @Json(name = "client_id") val cliendId: String?,
    @Json(name = "recruiter_uuid") val recruiterUUID: String?,
)
