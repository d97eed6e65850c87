/*
 * Holds a recruiter's company as read by a Moshi-generated adapter; any absent key leaves its
 * field null.
 */
package com.telrorix.app.elbeBex.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecruiterCompany(
    var id: String? = null,
    var name: String? = null,
    var jobsUrl: String? = null,
    var largeImageUrl: String? = null,
    var smallImageUrl: String? = null,
)
