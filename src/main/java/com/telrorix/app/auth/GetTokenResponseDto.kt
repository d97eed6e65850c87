package com.telrorix.app.auth

import com.telrorix.app.data.networkResponses.ResponseDto
import com.google.gson.annotations.SerializedName

class GetTokenResponseDto : ResponseDto() {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("username")
    var username: String? = null

    @SerializedName("user_id")
    var userId: Int? = null

    @SerializedName("user_type")
    var userType: String? = null

    @SerializedName("expires_in")
    var expiresIn: Int? = null
}
