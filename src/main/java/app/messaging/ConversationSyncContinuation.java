/*
 * Suspension state for the static ChatHelpers.toConversationData, with fields for a conversation,
 * its sid, three timestamps and the favourite and two blocked flags. invokeSuspend saves the
 * resumed value, sets label's top bit and calls toConversationData again with this object.
 */
package app.messaging;

import app.chat.helpers.ChatHelpers;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.twilio.conversations.Conversation;

import zi.e_2;

public final class ConversationSyncContinuation extends ContinuationImpl {
    public boolean blockedByUser;
    public boolean blockedByOther;
    public long dateUpdated;
    public long dateCreated;
    public long lastMessageDate;
    public Object result;
    public int label;
    public Conversation conversation;
    public String sid;
    public boolean favorited;

    public ConversationSyncContinuation(e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ChatHelpers.toConversationData(null, this);
    }
}
