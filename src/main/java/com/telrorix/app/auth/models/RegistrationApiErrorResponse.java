/*
 * Immutable value holding the body of a registration API error, a single nullable message object
 * that Moshi's generated adapter reads and writes through the annotated constructor. Equality,
 * hashing and the text form depend only on that message.
 */
package com.telrorix.app.auth.models;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RegistrationApiErrorResponse {


    public final RegistrationApiErrorMessage message;

    public RegistrationApiErrorResponse(@Json(name = "message") RegistrationApiErrorMessage message) {
        this.message = message;
    }

    public final RegistrationApiErrorResponse copy(@Json(name = "message") RegistrationApiErrorMessage message) {
        return new RegistrationApiErrorResponse(message);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RegistrationApiErrorResponse)) {
            return false;
        }
        RegistrationApiErrorResponse registrationApiErrorResponse = (RegistrationApiErrorResponse) object;
        // Kotlin's areEqual compares with nulls allowed, so two responses whose messages are both
        // null count as equal.
        if (!Intrinsics.areEqual(this.message, registrationApiErrorResponse.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        RegistrationApiErrorMessage registrationApiErrorMessage = this.message;
        // A null message hashes to 0, which keeps the hash consistent with equals for the null
        // case.
        return registrationApiErrorMessage == null ? 0 : registrationApiErrorMessage.hashCode();
    }

    @Override
    public final String toString() {
        return "RegistrationApiErrorResponse(message=" + this.message + ")";
    }
}
