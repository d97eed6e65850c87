package com.telrorix.app.connections.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Ye class individual user ka status represent karegi
@JsonClass(generateAdapter = true)
data class UserStatusResponse(
    // @Json se hum batate hain ki JSON ki key "status" ko is variable se map karo
    @Json(name = "status") val status: String? = null,
    @Json(name = "activeTime") val activeTime: String? = null
)
