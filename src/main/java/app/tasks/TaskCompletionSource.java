/*
 * Producer side of a CompletableTask: whoever holds the source completes its task once, with
 * either a result or an exception. The try methods set complete and the outcome inside the task's
 * lock, then flush the listener queue outside it. A second attempt therefore sees complete and
 * stops without flushing again.
 */
package app.tasks;

import app.cancellation.CancellationForwarder;

public final class TaskCompletionSource {
    public final CompletableTask task;

    public TaskCompletionSource() {
        this.task = new CompletableTask();
    }

    /**
     * Also gives the resolver a CancellationForwarder built around this source.
     */
    public TaskCompletionSource(Resolver resolver) {
        CompletableTask newTask = new CompletableTask();
        this.task = newTask;
        resolver.attach(new CancellationForwarder(this));
    }

    public final void setException(Exception exc) {
        this.task.setException(exc);
    }

    public final void setResult(Object obj) {
        this.task.setResult(obj);
    }

    /**
     * A null exception is rejected before the lock is taken. Returns false when the task is
     * already complete, so the first outcome wins, and true once the exception is stored and the
     * listeners flushed.
     */
    public final boolean trySetException(Exception exc) {
        CompletableTask target = this.task;
        if (exc == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (target.lock) {
            if (target.complete) {
                return false;
            }
            target.complete = true;
            target.exception = exc;
        }
        // Flushing after the synchronized block means listeners run without this thread holding
        // target.lock.
        target.listenerQueue.flush(target);
        return true;
    }

    /**
     * Works like trySetException, but it accepts null as a result and gives no sign of whether it
     * took effect.
     */
    public final void trySetResult(Object obj) {
        CompletableTask target = this.task;
        synchronized (target.lock) {
            if (target.complete) {
                return;
            }
            target.complete = true;
            target.result = obj;
        }
        target.listenerQueue.flush(target);
    }
}
