/*
 * Suspension state for ConversationsManager.fetchToken. invokeSuspend stores the value it is
 * resumed with, sets label's top bit to mark a resumption and hands itself back to fetchToken to
 * continue.
 */
package app.messaging;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import zi.e_2;

public final class ChatRepositoryContinuation4 extends ContinuationImpl {
    public int label;
    public ConversationsManager manager;
    public Object result;
    public final ConversationsManager chatRepository;

    public ChatRepositoryContinuation4(ConversationsManager conversationsManager, e_2 continuation) {
        super(continuation);
        this.chatRepository = conversationsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.chatRepository.fetchToken(this);
    }
}
