/*
 * Abstract contract for an asynchronous result. Callers attach listeners for success, failure,
 * cancellation or completion, chain further work, and query state and outcome. Every attach and
 * chain method returns a CompletableTask; overloads without an Executor leave the choice of thread
 * to the subclass.
 */
package app.tasks;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract CompletableTask addOnCanceledListener(Executor executor, CancelListener cancelListener);

    public abstract CompletableTask addOnCompleteListener(CompleteListener completeListener);

    public abstract CompletableTask addOnCompleteListener(Executor executor, CompleteListener completeListener);

    public abstract CompletableTask addOnFailureListener(Executor executor, FailureListener failureListener);

    public abstract CompletableTask addOnSuccessListener(Executor executor, SuccessListener successListener);

    public abstract CompletableTask continueWith(Continuation continuation);

    public abstract CompletableTask continueWith(Executor executor, Continuation continuation);

    public abstract CompletableTask continueWithTask(Continuation continuation);

    public abstract CompletableTask continueWithTask(Executor executor, Continuation continuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    /**
     * Takes a SuccessContinuation, whose then receives the plain result object and returns a Task,
     * whereas continueWith passes the whole Task to its Continuation.
     */
    public abstract CompletableTask onSuccessTask(SuccessContinuation successContinuation);

    public abstract CompletableTask onSuccessTask(Executor executor, SuccessContinuation successContinuation);
}
