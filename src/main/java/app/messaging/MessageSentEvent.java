/*
 * Chat event wrapping a MessageDataItem that was sent. The constructor rejects null, so hashCode
 * and toString can use the message directly. Two events are equal exactly when their messages are
 * equal by MessageDataItem.equals.
 */
package app.messaging;

import app.chat.data.MessageDataItem;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSentEvent extends ChatEvent {
    public final MessageDataItem message;

    public MessageSentEvent(MessageDataItem messageDataItem) {
        Intrinsics.checkNotNullParameter(messageDataItem, "message");
        this.message = messageDataItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageSentEvent)) {
            return false;
        }
        MessageSentEvent messageSentEvent = (MessageSentEvent) obj;
        if (!Intrinsics.areEqual(this.message, messageSentEvent.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as MessageSent(message=...), with the item's own toString inside the parentheses.
        StringBuilder sb = new StringBuilder("MessageSent(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
