/*
 * A mutable memberCommunications flag that stays null unless set.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionDto(
    var memberCommunications: Boolean? = null
)
