package com.evdenor.manager.exception;

/**
 * Exception thrown if there is an error/exception while making API calls
 * for custom messages.
 */
public class PIOMCMessageAPIException extends Exception {

    public PIOMCMessageAPIException(String message) {
        super(message);
    }

    public PIOMCMessageAPIException(String message, Throwable cause) {
        super(message, cause);
    }

}
