/*
 * Models a user's notification settings: identity, SMS opt-in status and phone number, plus a list
 * of UserNotifications entries, all nullable.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserNotificationsResponse(
    val userId: String? = null,
    val userType: String? = null,
    val smsOptInStatus: Boolean? = null,
    val smsPhoneNumber: String? = null,
    val notifications: List<UserNotifications>? = null,
)
