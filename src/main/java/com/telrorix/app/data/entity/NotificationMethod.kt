/*
 * Holds two optional Subscribed values, sms and email, both null by default.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationMethod(
    val sms: Subscribed? = null,
    val email: Subscribed? = null,
)
