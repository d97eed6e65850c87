/*
 * Data sent to register an account: name, email, password and subscription choices, with
 * isThirdParty optional in JSON and false when absent.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationApiRequest(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "subscriptions") val subscriptions: SubscriptionsRequest,
    @Json(name = "isThirdParty")val isThirdParty: Boolean = false,
)
