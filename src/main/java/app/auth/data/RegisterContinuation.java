/*
 * Holds the suspended state of a repository call: label marks the resume point and result receives
 * the value delivered on resumption.
 */
package app.auth.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterContinuation extends ContinuationImpl {
    public int label;
    public AuthRepository repository;
    public Object result;
    public final AuthRepository authRepository;

    public RegisterContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.authRepository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation back lets the repository method find the stored label and
        // result and carry on from there.
        return this.authRepository.register(null, this);
    }
}
