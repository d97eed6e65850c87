package com.telrorix.app.messaging.data.remote.response

import com.squareup.moshi.JsonClass

/**
 * Both fields have defaults, so a JSON object missing userId or token still decodes.
 */
@JsonClass(generateAdapter = true)
data class TokenData(
  val userId: String = "",
  val token: String = ""
)
