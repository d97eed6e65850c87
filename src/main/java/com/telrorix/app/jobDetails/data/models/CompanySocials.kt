/*
 * Holds a social media name and handle; either stays null when missing from JSON.
 */
package com.telrorix.app.jobDetails.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanySocials(
    val name: String? = null,
    val handle: String? = null
)
