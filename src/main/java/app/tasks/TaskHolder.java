/*
 * Holds one SessionStore, created together with the holder.
 */
package app.tasks;

public final class TaskHolder {
    public final SessionStore task = new SessionStore();
}
