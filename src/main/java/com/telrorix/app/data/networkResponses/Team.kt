/*
 * Person record with optional id, name parts, display name, job title and logo URL, all defaulting
 * to null.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Team(
    val id: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val displayName: String? = null,
    val jobTitle: String? = null,
    val logoUrl: String? = null
)
