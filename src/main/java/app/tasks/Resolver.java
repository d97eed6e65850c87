/*
 * Hook that accepts a cancellation callback and returns a SessionStore.
 */
package app.tasks;

public abstract class Resolver {
    public abstract SessionStore attach(CancellationCallback cancellationCallback);
}
