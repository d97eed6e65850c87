/*
 * Continuation that records the value it is resumed with and re-enters its FlowOperator's emit,
 * passing itself.
 */
package app.jobs.viewmodel;

import app.context.Continuation;
import app.continuation.ContinuationBase;
import app.dice.ui.FlowOperator;

public final class ResultContinuation extends ContinuationBase {
    public Object result;
    public int labelBits;
    public final FlowOperator owner;

    public ResultContinuation(FlowOperator flowOperator, Continuation continuation) {
        super(continuation);
        this.owner = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: a labelBits of 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
