package com.telrorix.app.messaging.data.remote.response

import com.squareup.moshi.JsonClass

/**
 * Both properties have defaults, so either key may be absent from the JSON and the type can be
 * built with no arguments.
 */
@JsonClass(generateAdapter = true)
data class UnreadMessagesCountData(
  val userId: String = "",
  val unreadMessagesCount: Int = 0
)
