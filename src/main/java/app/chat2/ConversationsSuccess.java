package app.chat2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result listing conversations. Equality follows the List contract, so equal elements in equal
 * order make equal results.
 */
public final class ConversationsSuccess extends ResultState {
    public final List conversations;

    public ConversationsSuccess(List list) {
        // Null is rejected here, which lets hashCode call the list's hashCode directly.
        Intrinsics.checkNotNullParameter(list, "conversations");
        this.conversations = list;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Success(conversations=");
        stringBuilder.append(conversations);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        return conversations.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationsSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(conversations, ((ConversationsSuccess) obj).conversations);
    }
}
