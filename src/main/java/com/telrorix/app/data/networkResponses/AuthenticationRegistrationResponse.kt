/*
 * Holds the token and identity fields of a JSON reply as one immutable Moshi-mapped value. All
 * nineteen constructor parameters are nullable and none has a default, so every one must be
 * passed, though null is accepted for any of them.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationRegistrationResponse(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "token_type") val tokenType: String?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "expires_in") val expiresIn: Int?,
    @Json(name = "scope") val scope: String?,
    @Json(name = "client_id") val cliendId: String?,
    @Json(name = "user_name") val userName: String?,
    @Json(name = "candidate_uuid") val candidateUUID: String?,
    @Json(name = "user_id") val userId: Int?,
    @Json(name = "user_type") val userType: String?,
    @Json(name = "dice_user") val diceUser: Boolean?,
    @Json(name = "external_id") val externalId: Int?,
    @Json(name = "locale") val locale: Any?,
    @Json(name = "recruiter_uuid") val recruiterUUID: String?,
    @Json(name = "company_id") val companyId: Int?,
    @Json(name = "seeker_status") val seekerStatus: String?,
    @Json(name = "jwt_access_token") val jwtAccessToken: String?,
    @Json(name = "jwt_identity_token") val jwtIdentityToken: String?,
    @Json(name = "jwt_refresh_token") val jwtRefreshToken: String?
)
