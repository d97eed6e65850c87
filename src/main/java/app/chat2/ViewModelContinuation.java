package app.chat2;

import kotlin.coroutines.Continuation;
import suspend.ContinuationBase;

/**
 * Resume state for MessagingViewModel.getEmployerByUserId. Resuming re-enters that method with
 * this object and passes null as its second argument.
 */
public final class ViewModelContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final MessagingViewModel this$0;

    public ViewModelContinuation(MessagingViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return MessagingViewModel.getEmployerByUserId(this.this$0, null, this);
    }
}
