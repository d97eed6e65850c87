/*
 * Immutable value for one error entry, made of a code, a properties string and a userMessage. It
 * is read and written through ApiErrorMessageJsonAdapter and held in lists by
 * RegistrationApiErrorMessage. Equality, hashing and the text form cover all three fields, and any
 * of them may be null.
 */
package com.telrorix.app.auth.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;


@JsonClass(generateAdapter = true)
public final class ApiErrorMessage {

    /**
     * API Error Code.
     */
    public final String code;

    /**
     * Error properties.
     */
    public final String properties;

    /**
     * Message text for the user, taken from the userMessage JSON key and stored unchanged.
     */
    public final String userMessage;

    /**
     * API Error Message Params Constructor
     *
     * @param code        the error code
     * @param properties  the error properties
     * @param userMessage the message for the user
     */
    public ApiErrorMessage(@Json(name = "code") String code, @Json(name = "properties") String properties,
            @Json(name = "userMessage") String userMessage) {
        this.code = code;
        this.properties = properties;
        this.userMessage = userMessage;
    }

    /**
     * Builds a fresh instance from all three arguments; no field of this instance is reused.
     */
    public ApiErrorMessage copy(@Json(name = "code") String code, @Json(name = "properties") String properties,
            @Json(name = "userMessage") String userMessage) {
        return new ApiErrorMessage(code, properties, userMessage);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiErrorMessage)) {
            return false;
        }
        ApiErrorMessage message = (ApiErrorMessage) other;
        // Each field is compared with Intrinsics.areEqual, so nulls match nulls, and the first
        // field that differs ends the check with false.
        if (!Intrinsics.areEqual(code, message.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(properties, message.properties)) {
            return false;
        }
        if (!Intrinsics.areEqual(userMessage, message.userMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in as (code * 31 + properties) * 31 + userMessage, with nulls counted as 0.
        // For example, code "a" (97) with two nulls gives 97 * 31 * 31 = 93217. Reordering the
        // fields changes every hash.
        int result = (code == null ? 0 : code.hashCode()) * 31;
        result = (result + (properties == null ? 0 : properties.hashCode())) * 31;
        return result + (userMessage != null ? userMessage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ApiErrorMessage(code=").append(code).append(", properties=")
                .append(properties).append(", userMessage=").append(userMessage).append(")").toString();
    }

}
