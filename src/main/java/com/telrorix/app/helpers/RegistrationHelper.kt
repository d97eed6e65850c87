/*
 * Checks email and password input, taken either from an EditText's text or from a raw
 * CharSequence. Null or blank input is always invalid.
 */
package com.telrorix.app.helpers

import android.widget.EditText

object RegistrationHelper {

    private const val EMAIL_PATTERN = "[a-zA-Z0-9.+_-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}"
    private const val ALPHA_PATTERN = "[a-zA-Z]"
    private const val NUMBER_PATTERN = "\\d"

    @JvmStatic
    fun isEmailValid(editText: EditText?): Boolean {
        return isEmailValid(editText?.text)
    }

    @JvmStatic
    fun isEmailValid(email: CharSequence?): Boolean {
        if (email.isNullOrBlank()) return false
        if (email.contains('%')) return false
        return EMAIL_PATTERN.toRegex().matches(email)
    }

    @JvmStatic
    fun isPasswordValid(editText: EditText?): Boolean {
        return isPasswordValid(editText?.text)
    }

    @JvmStatic
    fun isPasswordValid(password: CharSequence?): Boolean {
        // A password needs at least 8 characters, at least one ASCII letter and one digit. For
        // example, abcdefg1 passes and abcdefgh fails.
        if (password.isNullOrBlank()) return false
        if (password.length < 8) return false
        if (!ALPHA_PATTERN.toRegex().containsMatchIn(password)) return false
        if (!NUMBER_PATTERN.toRegex().containsMatchIn(password)) return false
        return true
    }

}
