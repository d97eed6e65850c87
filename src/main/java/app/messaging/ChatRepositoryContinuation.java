/*
 * Suspension state for ConversationRepository.sendMessage. When the awaited work finishes,
 * invokeSuspend stores its result, sets the top bit of label and calls sendMessage again with this
 * object so the call resumes where it stopped.
 */
package app.messaging;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import zi.e_2;

public final class ChatRepositoryContinuation extends ContinuationImpl {
    public int label;
    public ConversationRepository repository;
    public Object result;
    public final ConversationRepository chatViewModel;

    public ChatRepositoryContinuation(ConversationRepository chatViewModel, e_2 completion) {
        super(completion);
        this.chatViewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return chatViewModel.sendMessage(null, this);
    }
}
