package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation that stores the resumed result and the state, then hands itself back to
 * StateMachine.resume.
 */
public final class ResumableCall extends ContinuationImpl {
    public final StateMachine machine;

    public Object result;

    public int state;

    public ResumableCall(final StateMachine machine, final Continuation continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering the state machine
        state|=Integer.MIN_VALUE;
        // For example, a state of 1 becomes 1 | Integer.MIN_VALUE, which is negative while its low
        // bits still hold 1.
        return machine.resume(this);
    }
}
