package com.telrorix.app.helpers

import android.widget.EditText

object AuthHelper {
    /**
     * matches() must cover the whole input, so the pattern needs no ^ or $ anchors.
     */
    private const val EMAIL_PATTERN = "[a-zA-Z0-9.+_-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}"
    private const val NUMBER_PATTERN = "\\d"
    private const val ALPHA_PATTERN = "[a-zA-Z]"

    /**
     * A null view has null text, which is treated as invalid.
     */
    @JvmStatic
    fun isEmailValid(editText: EditText?): Boolean = isEmailValid(editText?.text)

    @JvmStatic
    fun isEmailValid(email: CharSequence?): Boolean {
        // Account for null checks
        if (email.isNullOrBlank()) return false

        // Exclude any text with a URL escape character
        if (email.contains('%')) {
            return false
        }

        // Make a basic regex check for the email
        val emailRegex = Regex(EMAIL_PATTERN)
        if (!email.matches(emailRegex)) {
            return false
        }

        return true
    }

    @JvmStatic
    fun isPasswordValid(editText: EditText?): Boolean = isPasswordValid(editText?.text)

    @JvmStatic
    fun isPasswordValid(password: CharSequence?): Boolean {
        // Account for null checks
        if (password.isNullOrBlank()) return false

        // Assure the password is at least 8 characters
        if (password.length < 8) return false

        // Assure the password contains alphabet characters
        val alphaRegex = Regex(ALPHA_PATTERN)
        // contains() accepts one match anywhere, so a single letter and a single digit are enough:
        // "abcdefg1" passes, "abcdefgh" fails.
        if (!password.contains(alphaRegex)) return false

        // Assure the password contains numbers
        val numberRegex = Regex(NUMBER_PATTERN)
        if (!password.contains(numberRegex)) return false

        return true
    }
}
