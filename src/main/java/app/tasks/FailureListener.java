/*
 * Callback receiving the Exception that made an operation fail.
 */
package app.tasks;

public interface FailureListener {
    void onFailure(Exception exc);
}
