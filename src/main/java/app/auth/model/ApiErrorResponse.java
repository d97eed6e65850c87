/*
 * Holds the fields of an API error body, with plain getters and setters. The SerializedName
 * annotation maps the JSON key error_description onto errorDescription, while error and message
 * keep their own field names.
 */
package app.auth.model;

import com.google.gson.annotations.SerializedName;
import com.telrorix.app.data.networkResponses.MessageDto;

/**
 * Abstract, so instances come only from subclasses, and the final accessors cannot be overridden
 * by them.
 */
public abstract class ApiErrorResponse {
    private String error;
    @SerializedName("error_description")
    private String errorDescription;
    private MessageDto message;

    public final MessageDto getMessage() {
        return message;
    }

    public final void setMessage(MessageDto message) {
        this.message = message;
    }

    public final String getError() {
        return error;
    }

    public final void setError(String error) {
        this.error = error;
    }

    public final String getErrorDescription() {
        return errorDescription;
    }

    public final void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
