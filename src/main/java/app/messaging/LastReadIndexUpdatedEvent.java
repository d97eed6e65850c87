/*
 * Chat event reporting that a conversation's last-read index changed, together with an unread
 * flag. Equality requires both the sid and the flag to match.
 */
package app.messaging;

import kotlin.jvm.internal.Intrinsics;

public final class LastReadIndexUpdatedEvent extends ChatEvent {
    public final String conversationSid;
    public final boolean unread;

    public LastReadIndexUpdatedEvent(String conversationSid, boolean unread) {
        this.conversationSid = conversationSid;
        this.unread = unread;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastReadIndexUpdatedEvent)) {
            return false;
        }
        LastReadIndexUpdatedEvent lastReadIndexUpdatedEvent = (LastReadIndexUpdatedEvent) obj;
        if (!Intrinsics.areEqual(this.conversationSid, lastReadIndexUpdatedEvent.conversationSid)) {
            return false;
        }
        if (this.unread != lastReadIndexUpdatedEvent.unread) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The sid hash is multiplied by 31, then 1 is added for unread and 0 otherwise. Example: a
        // sid hashing to 10 gives 311 when unread and 310 when not, so the two flag values keep
        // equal sids apart.
        int hashCode = this.conversationSid.hashCode() * 31;
        int unreadHash = this.unread ? 1 : 0;
        return hashCode + unreadHash;
    }

    @Override
    public final String toString() {
        // Produces, for example, LastReadIndexUpdated(conversationSid=abc, unread=true).
        StringBuilder sb = new StringBuilder("LastReadIndexUpdated(conversationSid=");
        sb.append(this.conversationSid);
        sb.append(", unread=");
        sb.append(this.unread);
        sb.append(")");
        return sb.toString();
    }
}
