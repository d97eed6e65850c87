/*
 * Unchecked wrapper that carries a checked exception as its cause.
 */
package app.tasks;

public final class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Exception exc) {
        super(exc);
    }
}
