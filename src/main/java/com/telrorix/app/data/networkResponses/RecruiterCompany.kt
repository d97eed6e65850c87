/*
 * Company details linked to a Recruiter, read from JSON by a Moshi-generated adapter; every field
 * is nullable and null by default.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecruiterCompany(
    var id: String? = null,
    var name: String? = null,
    var jobsUrl: String? = null,
    var largeImageUrl: String? = null,
    var smallImageUrl: String? = null
)
