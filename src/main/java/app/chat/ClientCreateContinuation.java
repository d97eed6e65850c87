/*
 * Holds the suspension state for ConversationsClientFactory.createClient; when resumed, it stores
 * the result, sets the sign bit of task and calls createClient again with null arguments and
 * itself.
 */
package app.chat;

import com.twilio.conversations.ConversationsClient;

import app.continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ClientCreateContinuation extends BaseContinuation {
    public ConversationsClient client;
    public int task;
    public Object result;

    public ClientCreateContinuation(Continuation completion) {
        super(completion);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        task |= Integer.MIN_VALUE;
        return ConversationsClientFactory.createClient(null, null, null, this);
    }
}
