/*
 * Holds one notification entry; every field is nullable and defaults to null when not supplied.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserNotifications(
    val notificationId: String? = null,
    val notificationType: String? = null,
    val updatedDate: String? = null,
    val notificationMethods: NotificationMethod? = null,
)
