/*
 * No-argument callback reporting cancellation, the type a Resolver attaches.
 */
package app.tasks;

public interface CancellationCallback {
    void onCanceled();
}
