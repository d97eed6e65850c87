/*
 * A user type and opt-in flag, with a Moshi-generated JSON adapter.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSmsNotificationsRequestOptOut(
    val userType: String,
    val smsOptInStatus: Boolean,
)
