package app.chat2;

import kotlin.coroutines.Continuation;
import suspend.ContinuationBase;

/**
 * Resume state for ChatViewModel.fetchConversationId. Resuming re-enters that method with this
 * object as its continuation.
 */
public final class LoadContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ChatViewModel this$0;

    public LoadContinuation(ChatViewModel chatViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.fetchConversationId(this.this$0, this);
    }
}
