/*
 * Chat event naming the conversation that was opened. Two events are equal when their sids are
 * equal, and hashCode follows the sid, so equal events hash alike.
 */
package app.messaging;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationOpenedEvent extends ChatEvent {
    public final String conversationSid;

    public ConversationOpenedEvent(String conversationSid) {
        this.conversationSid = conversationSid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationOpenedEvent)) {
            return false;
        }
        ConversationOpenedEvent conversationOpenedEvent = (ConversationOpenedEvent) obj;
        if (!Intrinsics.areEqual(this.conversationSid, conversationOpenedEvent.conversationSid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.conversationSid.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as ConversationOpened(conversationSid=...), for example
        // ConversationOpened(conversationSid=abc) for sid abc.
        return "ConversationOpened(conversationSid=" + this.conversationSid + ")";
    }
}
