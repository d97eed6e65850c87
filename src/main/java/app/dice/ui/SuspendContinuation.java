/*
 * Carries the state LockedRunner.run needs across a suspension: a label, the runner and lock it
 * saved, and the value it resumed with; the outer runner is fixed at construction and receives
 * this object when resumed.
 */
package app.dice.ui;

import app.async.ContinuationBase;
import app.resume.Resumable;
import kotlinx.coroutines.sync.h_2;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public LockedRunner owner;
    public h_2 mutex;
    public Object result;
    public final LockedRunner outer;

    public SuspendContinuation(LockedRunner runner, Resumable completion) {
        super(completion);
        this.outer = runner;
    }

    // Stores the result, flags the resumed state and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(this);
    }
}
