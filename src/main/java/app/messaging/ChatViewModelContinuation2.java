/*
 * Suspension state for ConversationRepository.updateConversationStatus, which takes four values
 * besides the continuation. It has fields for a sid, a status, a new status and a state.
 * invokeSuspend records the result, sets label's top bit and re-enters the method with this
 * object.
 */
package app.messaging;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import zi.e_2;

public final class ChatViewModelContinuation2 extends ContinuationImpl {
    public String newStatus;
    public Object result;
    public int label;
    public Object state;
    public String conversationSid;
    public String status;
    public final ConversationRepository chatViewModel;

    public ChatViewModelContinuation2(ConversationRepository chatViewModel, e_2 completion) {
        super(completion);
        this.chatViewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return chatViewModel.updateConversationStatus(null, null, null, null, this);
    }
}
