/*
 * Callback invoked with no arguments when an operation is canceled.
 */
package app.tasks;

public interface CancelListener {
    void onCanceled();
}
