/*
 * Carries required userType and smsOptInStatus values plus an optional smsPhoneNumber that
 * defaults to null.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSmsNotificationsRequest(
    val userType: String,
    val smsOptInStatus: Boolean,
    val smsPhoneNumber: String? = null,
)
