/*
 * Resumption object for ClientSession.execute. On resume it stores the result, sets the sign bit
 * of label to flag a resumed call, and re-enters execute with itself as the continuation.
 */
package http.client;

import runtime.continuations.BaseContinuation;
import runtime.coroutines.Continuation;

public final class SuspendContinuation extends BaseContinuation {

	public Object result;

	public final ClientSession owner;

	public int label;


	public SuspendContinuation(ClientSession owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}


	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.execute(null, this);
	}
}
