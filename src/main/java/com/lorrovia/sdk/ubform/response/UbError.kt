package com.lorrovia.sdk.ubform.response

/** Why a call failed; [error] is the message. */
sealed class UbError(val error: String) {
    /** The server could not be reached or answered with an error status. */
    class UbServerError(error: String) : UbError(error)

    /** The answer could not be read. */
    class UbParseError(error: String) : UbError(error)

    /**
     * The targeting options [targetingOptionsId] hold a rule the SDK cannot read; [error] is a
     * format string that takes the campaign's id.
     */
    class UbInvalidEventError(error: String, val targetingOptionsId: String) : UbError(error)
}
