package app.json.reader;

/**
 * Wraps a failure raised for a callback; the original failure is available
 * through {@link #getCause()}.
 */
public final class CallbackException extends RuntimeException {
    public final int callbackName;
    public final Throwable cause;

    public CallbackException(int callbackName, Throwable cause) {
        super(cause);
        this.callbackName = callbackName;
        this.cause = cause;
    }

    /**
     * Returns the cause given to the constructor, which may be null, instead of the one kept by
     * the superclass.
     */
    @Override
    public final Throwable getCause() {
        return cause;
    }
}
