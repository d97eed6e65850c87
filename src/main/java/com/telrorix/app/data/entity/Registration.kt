/*
 * Immutable value grouping email, password, first and last name, and two boolean flags.
 */
package com.telrorix.app.data.entity

data class Registration(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val communicationsEnabled: Boolean,
    val isThirdParty: Boolean
)
