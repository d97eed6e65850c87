/*
 * Callback receiving the finished Task whatever its outcome was.
 */
package app.tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
