package app.chat2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a list of messages. Unlike ConversationsSuccess, it extends no state base class.
 */
public final class MessagesSuccess {
    public final List messages;

    public MessagesSuccess(List list) {
        this.messages = list;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Success(messages=");
        stringBuilder.append(messages);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * Equality follows the List contract: equal elements in equal order.
     */
    @Override
    public final int hashCode() {
        return messages.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessagesSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(messages, ((MessagesSuccess) obj).messages);
    }
}
