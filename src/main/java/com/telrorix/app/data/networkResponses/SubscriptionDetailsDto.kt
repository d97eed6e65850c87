/*
 * Holds a single mutable memberCommunications flag that defaults to false.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionDetailsDto(
    var memberCommunications: Boolean = false
)
