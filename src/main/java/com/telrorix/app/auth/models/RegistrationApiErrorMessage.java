/*
 * Immutable error body holding a status string and a list of ApiErrorMessage entries, read and
 * written by RegistrationApiErrorMessageJsonAdapter. Equality and hashing cover both fields. The
 * list reference is stored as passed, so its contents can change wherever that list is changed.
 */
package com.telrorix.app.auth.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RegistrationApiErrorMessage {

    /**
     * API Error Status
     */
    public final String status;

    /**
     * API Error Information
     */
    public final List<ApiErrorMessage> messages;

    /**
     * API Error Message Params Constructor
     *
     * @param status   the response status
     * @param messages the list of errors / messages
     */
    public RegistrationApiErrorMessage(@Json(name = "status") String status,
            @Json(name = "messages") List<ApiErrorMessage> messages) {
        this.status = status;
        this.messages = messages;
    }

    /**
     * Builds a new instance from the two arguments; the list reference is reused, not copied.
     */
    public RegistrationApiErrorMessage copy(@Json(name = "status") String status,
            @Json(name = "messages") List<ApiErrorMessage> messages) {
        return new RegistrationApiErrorMessage(status, messages);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationApiErrorMessage)) {
            return false;
        }
        RegistrationApiErrorMessage message = (RegistrationApiErrorMessage) other;
        if (!Intrinsics.areEqual(status, message.status)) {
            return false;
        }
        // List equality compares entries in order using ApiErrorMessage.equals, so two bodies
        // whose entries are equal and in the same order are equal.
        if (!Intrinsics.areEqual(messages, message.messages)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, status "a" (97) with null messages gives 3007. A non-null list adds its
        // List.hashCode, which is derived from each entry's hashCode.
        int result = (status == null ? 0 : status.hashCode()) * 31;
        return result + (messages != null ? messages.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The list prints through its own toString, which in turn prints each ApiErrorMessage.
        return "RegistrationApiErrorMessage(status=" + status + ", messages=" + messages + ")";
    }

}
