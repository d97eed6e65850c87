/*
 * Maps a finished Task to the next result object in a chain.
 */
package app.tasks;

public interface Continuation {
    Object then(Task task);
}
