/*
 * A checked Throwable; RequestSender catches it from request creation and drops that request.
 */
package app.network2;

public final class MethodConversionException extends Throwable {
    public MethodConversionException() {
        super("Could not convert method");
    }
}
