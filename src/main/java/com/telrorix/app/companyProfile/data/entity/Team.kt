/*
 * Holds four optional strings (id, display name, job title, logo URL) read from JSON by a
 * Moshi-generated adapter; any absent key leaves its field null.
 */
package com.telrorix.app.companyProfile.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Team(
	val id: String? = null,
	val displayName: String? = null,
	val jobTitle: String? = null,
	val logoUrl: String? = null
)
