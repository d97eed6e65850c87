/*
 * Immutable snapshot of one conversation: identifier, block and favorite flags, three timestamps,
 * the last message text, unread state and two participant lists. The constructor rejects a null
 * sid or lastMessageText and sets both counters to zero. equals and hashCode then cover every
 * field in the same order, so equal items hash alike, and toString lists the fields under the
 * class name.
 */
package app.chat.data;

import app.tasks.ProtoEnums;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ConversationDataItem {
    public final String sid;
    public final boolean isBlockedByUser;
    public final boolean isBlockedByOther;
    public final boolean isFavoritedByUser;
    public final long dateUpdated;
    public final long dateCreated;
    public final long lastMessageDate;
    public final String lastMessageText;
    public final long messagesCount;
    public final long unreadMessagesCount;
    public final boolean hasUnreadMessages;
    /**
     * May be null; equals treats two nulls as equal and hashCode counts a null as 0.
     */
    public final List attributesParticipants;
    /**
     * The constructor does not null-check this list, yet hashCode calls its hashCode directly, so
     * a null here makes hashCode throw.
     */
    public final List participants;


    /**
     * Only sid and lastMessageText are checked, and a null in either throws at construction. The
     * parameter list has no counters, so messagesCount and unreadMessagesCount always start at 0
     * here.
     */
    public ConversationDataItem(String sid, boolean isBlockedByUser, boolean isBlockedByOther, boolean isFavoritedByUser,
                                long dateUpdated, long dateCreated, long lastMessageDate, String lastMessageText,
                                boolean hasUnreadMessages, List attributesParticipants, ArrayList participants) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        Intrinsics.checkNotNullParameter(lastMessageText, "lastMessageText");
        this.sid = sid;
        this.isBlockedByUser = isBlockedByUser;
        this.isBlockedByOther = isBlockedByOther;
        this.isFavoritedByUser = isFavoritedByUser;
        this.dateUpdated = dateUpdated;
        this.dateCreated = dateCreated;
        this.lastMessageDate = lastMessageDate;
        this.lastMessageText = lastMessageText;
        this.messagesCount = 0L;
        this.unreadMessagesCount = 0L;
        this.hasUnreadMessages = hasUnreadMessages;
        this.attributesParticipants = attributesParticipants;
        this.participants = participants;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationDataItem)) {
            return false;
        }
        ConversationDataItem conversationDataItem = (ConversationDataItem) other;
        String otherSid = conversationDataItem.sid;
        if (!Intrinsics.areEqual(this.sid, otherSid)) {
            return false;
        } else if (this.isBlockedByUser != conversationDataItem.isBlockedByUser) {
            return false;
        } else if (this.isBlockedByOther != conversationDataItem.isBlockedByOther) {
            return false;
        } else if (this.isFavoritedByUser != conversationDataItem.isFavoritedByUser) {
            return false;
        } else if (this.dateUpdated != conversationDataItem.dateUpdated) {
            return false;
        } else if (this.dateCreated != conversationDataItem.dateCreated) {
            return false;
        } else if (this.lastMessageDate != conversationDataItem.lastMessageDate) {
            return false;
        } else if (!Intrinsics.areEqual(this.lastMessageText, conversationDataItem.lastMessageText)) {
            return false;
        } else if (this.messagesCount != conversationDataItem.messagesCount) {
            return false;
        } else if (this.unreadMessagesCount != conversationDataItem.unreadMessagesCount) {
            return false;
        } else if (this.hasUnreadMessages != conversationDataItem.hasUnreadMessages) {
            return false;
        } else if (!Intrinsics.areEqual(this.attributesParticipants, conversationDataItem.attributesParticipants)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.participants, conversationDataItem.participants);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain: each step adds one field's hash to the running value
        // and multiplies by 31, and the last field is added without a multiply. Booleans count as
        // 1 or 0, so for a sid hash h with isBlockedByUser true, the first two steps give (31h +
        // 1) * 31.
        int before = this.sid.hashCode() * 31;
        int blockedUser = this.isBlockedByUser ? 1 : 0;
        int hash1 = (before + blockedUser) * 31;
        int blockedOther = this.isBlockedByOther ? 1 : 0;
        int hash2 = (hash1 + blockedOther) * 31;
        int favoritedUser = this.isFavoritedByUser ? 1 : 0;
        int hash3 = (hash2 + favoritedUser) * 31;
        long before1 = this.dateUpdated;
        // Long.hashCode XORs the upper and lower 32 bits, so a timestamp such as 5_000_000_000
        // affects the result through both halves.
        int hilo = Long.hashCode(before1);
        int hash4 = (hilo + hash3) * 31;
        before1 = this.dateCreated;
        hilo = Long.hashCode(before1);
        int hash5 = (hilo + hash4) * 31;
        before1 = this.lastMessageDate;
        hilo = Long.hashCode(before1);
        int hash6 = (hilo + hash5) * 31;
        // The text is folded in by hashCombineString with the running hash and 31, and the result
        // feeds the counter step that follows.
        int before2 = ProtoEnums.hashCombineString(this.lastMessageText, hash6, 31);
        before1 = this.messagesCount;
        hilo = Long.hashCode(before1);
        int hash7 = (hilo + before2) * 31;
        before1 = this.unreadMessagesCount;
        hilo = Long.hashCode(before1);
        int hash8 = (hilo + hash7) * 31;
        int unreadMessages = this.hasUnreadMessages ? 1 : 0;
        int hash9 = (hash8 + unreadMessages) * 31;
        int before3;
        // This list is null-guarded because it may be null, and a null counts as 0.
        if (this.attributesParticipants == null) {
            before3 = 0;
        } else {
            before3 = this.attributesParticipants.hashCode();
        }
        before2 = (hash9 + before3) * 31;
        int participantsHash = this.participants.hashCode();
        return before2 + participantsHash;
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, and lists print through their own toString.
        StringBuilder sb = new StringBuilder("ConversationDataItem(sid=");
        sb.append(this.sid);
        sb.append(", isBlockedByUser=");
        sb.append(this.isBlockedByUser);
        sb.append(", isBlockedByOther=");
        sb.append(this.isBlockedByOther);
        sb.append(", isFavoritedByUser=");
        sb.append(this.isFavoritedByUser);
        sb.append(", dateUpdated=");
        sb.append(this.dateUpdated);
        sb.append(", dateCreated=");
        sb.append(this.dateCreated);
        sb.append(", lastMessageDate=");
        sb.append(this.lastMessageDate);
        sb.append(", lastMessageText=");
        sb.append(this.lastMessageText);
        sb.append(", messagesCount=");
        sb.append(this.messagesCount);
        sb.append(", unreadMessagesCount=");
        sb.append(this.unreadMessagesCount);
        sb.append(", hasUnreadMessages=");
        sb.append(this.hasUnreadMessages);
        sb.append(", attributesParticipants=");
        sb.append(this.attributesParticipants);
        sb.append(", participants=");
        sb.append(this.participants);
        sb.append(")");
        return sb.toString();
    }
}
