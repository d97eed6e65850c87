/*
 * Lists message center request failures, each with a fixed message and an optional description set
 * at runtime.
 */
package com.evdenor.manager;

public enum  PIOMCMessageError {

    ERROR_EMPTY_RESPONSE("Empty Response Payload"),
    ERROR_INVALID_PAYLOAD("Invalid Response Payload"),
    ERROR_INVALID_URL("Invalid Url"),
    ERROR_INVALID_RESPONSE_STATUS("Invalid Server Response"),
    ERROR_MAX_RETRY_COUNT_REACHED("Request timeout due to max no. of retries reached.");

    private String errorMessage;
    private String errorDescription;
    PIOMCMessageError(String errorMessage){
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Enum constants are single shared instances, so a description set here is seen by every
     * holder of that constant until it is replaced.
     */
    protected void setErrorDescription(String description) {
        this.errorDescription = description;
    }
}
