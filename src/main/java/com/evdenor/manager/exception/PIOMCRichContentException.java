/*
 * Checked exception holding a message and, when given, the throwable that caused it.
 */
package com.evdenor.manager.exception;

public class PIOMCRichContentException extends Exception {

    public PIOMCRichContentException(String message) {
        super(message);
    }

    public PIOMCRichContentException(String message, Throwable cause) {
        super(message, cause);
    }

}
