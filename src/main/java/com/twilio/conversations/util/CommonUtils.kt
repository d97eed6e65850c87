/*
 * Splits a PEM bundle into one string per certificate, and wraps an r_2 in a ListenableInput with
 * a progress callback.
 */
package com.twilio.conversations.util

import qi.r_2

fun splitCertificates(certificatesString: String): Array<String> {
    // The text after the last END marker splits into an empty piece, which the filter drops.
    return certificatesString
        .trim()
        .split("-----END CERTIFICATE-----")
        .map {
            // Strip the BEGIN header if present; both headers are re-added below
            it.trimStart().removePrefix("-----BEGIN CERTIFICATE-----")
        }.filter { it.isNotEmpty() }
        .map {
            "-----BEGIN CERTIFICATE-----${it}-----END CERTIFICATE-----"
        }.toTypedArray()
}

fun r_2.toListenableInput(
    onProgress: (Long) -> Unit
): r_2 = ListenableInput(this, onProgress)
