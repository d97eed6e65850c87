/*
 * Keeps the suspended state of TechNewsLoader.load between resumptions, with label, I$0 and result
 * holding where it paused and what it got back.
 */
package app.technews3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TechNewsLoadContinuation extends ContinuationImpl {
    public int label;
    public int I$0;
    public Object result;
    public final TechNewsLoader repository;

    public TechNewsLoadContinuation(TechNewsLoader techNewsLoader, Continuation continuation) {
        super(continuation);
        this.repository = techNewsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before load is re-entered with a null first argument and
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}
