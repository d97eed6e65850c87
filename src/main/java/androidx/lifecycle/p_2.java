/*
 * Continuation for a suspend call in q_2: it keeps a step label, two saved values and the latest
 * result, and re-enters owner.resume when resumed.
 */
package androidx.lifecycle;

import continuations.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class p_2 extends ContinuationBase {
    public int label;
    public Object savedFirst;
    public Object savedSecond;

    public Object result;

    public final q_2 owner;

    public p_2(q_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
