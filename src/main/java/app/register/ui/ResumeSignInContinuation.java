/*
 * Keeps the result and state of a suspended AuthViewModel.saveUserSession call, and on resumption
 * stores the new result and calls that function again with itself.
 */
package app.register.ui;

import bj.c_2;
import zi.e_2;

public final class ResumeSignInContinuation extends c_2 {
    public Object result;
    public final AuthViewModel owner;
    public int state;

    public ResumeSignInContinuation(AuthViewModel authViewModel, e_2 continuation) {
        super(continuation);
        this.owner = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.state |= Integer.MIN_VALUE;
        return AuthViewModel.saveUserSession(this.owner, this);
    }
}
