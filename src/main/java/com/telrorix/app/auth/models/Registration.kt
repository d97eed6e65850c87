/*
 * Immutable value holding an email, password, two names and two flags.
 */
package com.telrorix.app.auth.models

data class Registration(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val communicationsEnabled: Boolean,
    val isThirdParty: Boolean
)
