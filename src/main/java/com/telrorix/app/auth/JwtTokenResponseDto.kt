/*
 * Gson mapping of the JWT token response; AuthManager stores its tokens, resolves the identity
 * token to a candidate id and turns ttl into an expiry.
 */
package com.telrorix.app.auth

import com.telrorix.app.data.networkResponses.ResponseDto
import com.google.gson.annotations.SerializedName

class JwtTokenResponseDto : ResponseDto() {
    @SerializedName("identity_token")
    var identityToken: String? = null

    @SerializedName("access_token")
    var jwtAccessToken: String? = null

    @SerializedName("refresh_token")
    var jwtRefreshToken: String? = null

    @SerializedName("ttl")
    var jwtTokenExpiresIn: Int? = null
}
