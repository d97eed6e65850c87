/*
 * Suspension state for ConversationsManager.setupClient, with fields for a manager and a UiState.
 * invokeSuspend records the awaited result, sets the top bit of label to mark a resumption and
 * re-enters setupClient with this object. Any ConversationException from that call passes straight
 * out.
 */
package app.messaging;

import app.auth.result.UiState;
import app.chat.ConversationException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import zi.e_2;

public final class ChatRepositoryContinuation2 extends ContinuationImpl {
    public int label;
    public ConversationsManager manager;
    public UiState state;
    public Object result;
    public final ConversationsManager chatRepository;

    public ChatRepositoryContinuation2(ConversationsManager conversationsManager, e_2 continuation) {
        super(continuation);
        this.chatRepository = conversationsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ConversationException {
        this.result = obj;
        this.label |= 0x80000000;
        return this.chatRepository.setupClient(this);
    }
}
