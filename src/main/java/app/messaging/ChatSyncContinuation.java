/*
 * Suspension state for the static ChatHelpers.getLastMessage. It keeps no owner reference, so
 * resuming simply records the value and calls getLastMessage with this object.
 */
package app.messaging;

import app.chat.helpers.ChatHelpers;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import zi.e_2;

public final class ChatSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ChatSyncContinuation(e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return ChatHelpers.getLastMessage(null, this);
    }
}
