/*
 * Nullable Moshi model of the company nested in each JobApplied; fields missing from the JSON stay
 * null.
 */
package com.telrorix.app.yourJobs.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Company(
    val href: String? = null,
    val id: String? = null,
    val name: String? = null,
    val compURL: String? = null
)
