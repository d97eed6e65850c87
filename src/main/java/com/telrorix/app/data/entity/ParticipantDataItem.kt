/*
 * Wraps one required, non-null identity string, with no Moshi annotation.
 */
package com.telrorix.app.data.entity

data class ParticipantDataItem(
    val identity: String
)
