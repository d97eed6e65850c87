/*
 * A mutable contact record whose email, first name and last name are nullable and default to null.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactDto(
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null
)
