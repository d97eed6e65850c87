/*
 * Suspension state for ConversationRepository.updateLastReadIndex, with fields for the repository,
 * a conversation sid and an unread flag. invokeSuspend stores the value it was resumed with, sets
 * label's top bit and calls updateLastReadIndex again with this continuation.
 */
package app.messaging;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import zi.e_2;

public final class ChatViewModelContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public ConversationRepository repository;
    public String conversationSid;
    public boolean unread;
    public final ConversationRepository chatViewModel;

    public ChatViewModelContinuation3(ConversationRepository chatViewModel, e_2 completion) {
        super(completion);
        this.chatViewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return chatViewModel.updateLastReadIndex(null, false, this);
    }
}
