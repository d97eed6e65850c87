/*
 * Immutable preview row for one conversation: sender names and image, last message date and text,
 * unread and status flags, and participant ids. The constructor null-checks four strings.
 * copy$default builds a changed copy by choosing, field by field, between the source item and an
 * argument through a bit mask. equals and hashCode cover all eleven fields in declaration order.
 */
package app.chat.data;

import app.tasks.ProtoEnums;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Immutable preview of one conversation. The constructor accepts null senderProfileImageUrl and
 * participantIds, but copy$default needs participantIds.
 */
public final class ConversationPreviewDataItem {
    /**
     * sid is checked non-null in both the constructor and copy$default, so hashCode can call
     * sid.hashCode without a guard.
     */
    public final String sid;
    public final String senderFullName;
    public final String senderInitials;
    /**
     * May be null: the constructor does not check it, and copy$default leaves it null whenever bit
     * 8 is clear.
     */
    public final String senderProfileImageUrl;
    public final long lastMessageDate;
    public final String lastMessageText;
    public final boolean hasUnreadMessages;
    /**
     * A raw List whose element type is not fixed here. equals compares it with List.equals, so two
     * lists with the same ids in a different order are unequal.
     */
    public final List participantIds;
    public final boolean blockedByUser;
    public final boolean favoriteByUser;
    public final boolean recipientDeleted;

    /**
     * Parameters follow the field order. The null checks run before any field is set, so a failed
     * check never leaves a partly built object.
     */
    public ConversationPreviewDataItem(String sid, String senderFullName, String senderInitials, String senderProfileImageUrl, long lastMessageDate, String lastMessageText, boolean hasUnreadMessages, List participantIds, boolean blockedByUser, boolean favoriteByUser, boolean recipientDeleted) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        Intrinsics.checkNotNullParameter(senderFullName, "senderFullName");
        Intrinsics.checkNotNullParameter(senderInitials, "senderInitials");
        Intrinsics.checkNotNullParameter(lastMessageText, "lastMessageText");
        this.sid = sid;
        this.senderFullName = senderFullName;
        this.senderInitials = senderInitials;
        this.senderProfileImageUrl = senderProfileImageUrl;
        this.lastMessageDate = lastMessageDate;
        this.lastMessageText = lastMessageText;
        this.hasUnreadMessages = hasUnreadMessages;
        this.participantIds = participantIds;
        this.blockedByUser = blockedByUser;
        this.favoriteByUser = favoriteByUser;
        this.recipientDeleted = recipientDeleted;
    }

    // Each set bit of the mask keeps the source item's value for that field; unset bits take the argument or null/false.
    public static ConversationPreviewDataItem copy$default(ConversationPreviewDataItem conversationPreviewDataItem, long date, String text, boolean unread, boolean blocked, boolean favorite, int mask) {
        // Defaults are null, false or 0. A reference field that has no parameter (sid, names,
        // image url, participantIds) stays null when its bit is clear, and the checks below then
        // throw, except for the image url. Callers must therefore set bits 1, 2, 4 and 128, and
        // bit 8 to keep the image url. Example: mask 2047 copies every field, and 2031 (bit 16 cleared) copies all but takes the date argument.
        String sid = null;
        String senderFullName = null;
        String senderInitials = null;
        String senderProfileImageUrl = null;
        long date1 = 0;
        String text1 = null;
        boolean unread1 = false;
        List participantsIds = null;
        boolean blocked1 = false;
        boolean favorite1 = false;
        boolean recipientDeleted1 = false;
        String str = conversationPreviewDataItem.sid;
        if ((mask & 1) != 0) {
            sid = str;
        }
        str = conversationPreviewDataItem.senderFullName;
        if ((mask & 2) != 0) {
            senderFullName = str;
        }
        str = conversationPreviewDataItem.senderInitials;
        if ((mask & 4) != 0) {
            senderInitials = str;
        }
        str = conversationPreviewDataItem.senderProfileImageUrl;
        if ((mask & 8) != 0) {
            senderProfileImageUrl = str;
        }
        // Worked case: with mask 143 (bits 1, 2, 4, 8 and 128), the sid, names, image url and
        // participant ids come from the source. Date, text, unread, blocked and favorite come from
        // the arguments, and recipientDeleted becomes false.
        if ((mask & 16) != 0) {
            date1 = conversationPreviewDataItem.lastMessageDate;
        } else {
            date1 = date;
        }
        str = conversationPreviewDataItem.lastMessageText;
        if ((mask & 32) != 0) {
            text1 = str;
        } else {
            text1 = text;
        }
        if ((mask & 64) != 0) {
            unread1 = conversationPreviewDataItem.hasUnreadMessages;
        } else {
            unread1 = unread;
        }
        if ((mask & 128) != 0) {
            participantsIds = conversationPreviewDataItem.participantIds;
        }
        if ((mask & 256) != 0) {
            blocked1 = conversationPreviewDataItem.blockedByUser;
        } else {
            blocked1 = blocked;
        }
        if ((mask & 512) != 0) {
            favorite1 = conversationPreviewDataItem.favoriteByUser;
        } else {
            favorite1 = favorite;
        }
        // recipientDeleted has no argument, so with bit 1024 clear the copy is never marked
        // deleted, whatever the source holds.
        if ((mask & 1024) != 0) {
            recipientDeleted1 = conversationPreviewDataItem.recipientDeleted;
        }
        // These checks are stricter than the constructor's: participantIds must be non-null here.
        // A null text argument with bit 32 clear throws as well. The image url may be null, as in
        // the constructor.
        Intrinsics.checkNotNullParameter(sid, "sid");
        Intrinsics.checkNotNullParameter(senderFullName, "senderFullName");
        Intrinsics.checkNotNullParameter(senderInitials, "senderInitials");
        Intrinsics.checkNotNullParameter(text1, "lastMessageText");
        Intrinsics.checkNotNullParameter(participantsIds, "participantIds");
        // The constructor checks the four strings again; the participantIds check above is the
        // only one it lacks.
        return new ConversationPreviewDataItem(sid, senderFullName, senderInitials, senderProfileImageUrl, date1, text1, unread1, participantsIds, blocked1, favorite1, recipientDeleted1);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other){
            return true;
        }
        if (!(other instanceof ConversationPreviewDataItem)) {
            return false;
        }
        ConversationPreviewDataItem conversationPreviewDataItem = (ConversationPreviewDataItem) other;
        String sid = conversationPreviewDataItem.sid;
        if (!Intrinsics.areEqual(this.sid, sid)) {
            return false;
        } else if (!Intrinsics.areEqual(this.senderFullName, conversationPreviewDataItem.senderFullName)) {
            return false;
        } else if (!Intrinsics.areEqual(this.senderInitials, conversationPreviewDataItem.senderInitials)) {
            return false;
        } else if (!Intrinsics.areEqual(this.senderProfileImageUrl, conversationPreviewDataItem.senderProfileImageUrl)) {
            return false;
        } else if (this.lastMessageDate != conversationPreviewDataItem.lastMessageDate) {
            return false;
        } else if (!Intrinsics.areEqual(this.lastMessageText, conversationPreviewDataItem.lastMessageText)) {
            return false;
        } else if (this.hasUnreadMessages != conversationPreviewDataItem.hasUnreadMessages) {
            return false;
        } else if (!Intrinsics.areEqual(this.participantIds, conversationPreviewDataItem.participantIds)) {
            return false;
        } else if (this.blockedByUser != conversationPreviewDataItem.blockedByUser) {
            return false;
        } else if (this.favoriteByUser != conversationPreviewDataItem.favoriteByUser) {
            return false;
        } else {
            return this.recipientDeleted == conversationPreviewDataItem.recipientDeleted;
        }
    }

    @Override
    public final int hashCode() {
        // Same (acc + fieldHash) * 31 chain as equals order, with booleans as 1 or 0.
        // A null participantIds hashes as 0.
        int before = this.sid.hashCode() * 31;
        // The three sender strings go through hashCombineString with the running value and 31, in
        // place of the add-and-multiply written out for the other fields.
        int comb = ProtoEnums.hashCombineString(this.senderFullName, before, 31);
        int comb2 = ProtoEnums.hashCombineString(this.senderInitials, comb, 31);
        comb = ProtoEnums.hashCombineString(this.senderProfileImageUrl, comb2, 31);
        long date = this.lastMessageDate;
        // Long.hashCode XORs the date's high and low halves before it joins the chain.
        comb2 = Long.hashCode(date);
        int hash = (comb2 + comb) * 31;
        comb = ProtoEnums.hashCombineString(this.lastMessageText, hash, 31);
        hash = ((this.hasUnreadMessages ? 1 : 0) + comb) * 31;
        comb = this.participantIds == null ? 0 : this.participantIds.hashCode();
        hash = (comb + hash) * 31;
        comb = (this.blockedByUser ? 1 : 0);
        hash = (comb + hash) * 31;
        comb = (this.favoriteByUser ? 1 : 0);
        hash = (comb + hash) * 31;
        // The last field is added without a trailing multiply, which ends the chain.
        int deletedHash = (this.recipientDeleted ? 1 : 0);
        return (deletedHash + hash);
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order after the class name; a null image url or null
        // list is shown as "null".
        StringBuilder sb = new StringBuilder("ConversationPreviewDataItem(sid=");
        sb.append(this.sid);
        sb.append(", senderFullName=");
        sb.append(this.senderFullName);
        sb.append(", senderInitials=");
        sb.append(this.senderInitials);
        sb.append(", senderProfileImageUrl=");
        sb.append(this.senderProfileImageUrl);
        sb.append(", lastMessageDate=");
        sb.append(this.lastMessageDate);
        sb.append(", lastMessageText=");
        sb.append(this.lastMessageText);
        sb.append(", hasUnreadMessages=");
        sb.append(this.hasUnreadMessages);
        sb.append(", participantIds=");
        sb.append(this.participantIds);
        sb.append(", blockedByUser=");
        sb.append(this.blockedByUser);
        sb.append(", favoriteByUser=");
        sb.append(this.favoriteByUser);
        sb.append(", recipientDeleted=");
        sb.append(this.recipientDeleted);
        sb.append(")");
        return sb.toString();
    }
}
