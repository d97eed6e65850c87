/*
 * Suspension state for ConversationRepository.setupConversation, with fields for the repository
 * and a conversation sid. invokeSuspend saves the resumed value, sets label's top bit and calls
 * setupConversation again, passing this continuation rather than a fresh one.
 */
package app.messaging;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import zi.e_2;

public final class ChatViewModelContinuation extends ContinuationImpl {
    public int label;
    public ConversationRepository repository;
    public String conversationSid;
    public Object result;
    public final ConversationRepository chatViewModel;

    public ChatViewModelContinuation(ConversationRepository chatViewModel, e_2 completion) {
        super(completion);
        this.chatViewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return chatViewModel.setupConversation(null, this);
    }
}
