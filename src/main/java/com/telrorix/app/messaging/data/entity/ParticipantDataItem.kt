/*
 * Holds one participant identity string as an immutable value.
 */
package com.telrorix.app.messaging.data.entity

data class ParticipantDataItem(
    val identity: String
)
