/*
 * Immutable value holding an error code and its description, read from and written to JSON under
 * the keys error and error_description through ApiErrorJsonAdapter. Either field may be null, and
 * equality, hashing and the text form all cover both fields.
 */
package com.telrorix.app.auth.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;


@JsonClass(generateAdapter = true)
public final class ApiError {

    /**
     * API Error Code
     */
    public final String error;

    /**
     * API Error Details Description
     */
    public final String errorDescription;

    /**
     * API Error Constructor
     *
     * @param error            error code
     * @param errorDescription error description
     */
    public ApiError(@Json(name = "error") String error, @Json(name = "error_description") String errorDescription) {
        this.error = error;
        this.errorDescription = errorDescription;
    }

    /**
     * Returns a new instance built only from the arguments, so callers must pass both values;
     * nothing is taken from this object.
     */
    public ApiError copy(@Json(name = "error") String error,
            @Json(name = "error_description") String errorDescription) {
        return new ApiError(error, errorDescription);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiError)) {
            return false;
        }
        ApiError apiError = (ApiError) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null fields compare without throwing.
        if (!Intrinsics.areEqual(error, apiError.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorDescription, apiError.errorDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0. For example, error "a" (hash 97) with a null description gives
        // 97 * 31 + 0 = 3007.
        int result = (error == null ? 0 : error.hashCode()) * 31;
        return result + (errorDescription != null ? errorDescription.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ApiError(error=").append(error).append(", errorDescription=")
                .append(errorDescription).append(")").toString();
    }

}
