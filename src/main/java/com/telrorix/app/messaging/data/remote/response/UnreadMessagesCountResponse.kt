package com.telrorix.app.messaging.data.remote.response

import com.squareup.moshi.JsonClass

/**
 * A missing data key yields UnreadMessagesCountData() with its own defaults rather than an error.
 */
@JsonClass(generateAdapter = true)
data class UnreadMessagesCountResponse(
  val data: UnreadMessagesCountData = UnreadMessagesCountData()
)
