/*
 * Maps a successful result object to the next Task to run.
 */
package app.tasks;

public interface SuccessContinuation {
    Task then(Object obj);
}
