/*
 * Navigation action from the conversations list to the conversation details screen. It carries the
 * conversation sid, recipient id and recipient name as string arguments, and value equality and
 * hashing cover those three strings.
 */
package app.conversation;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.R;

public final class ConversationDetailsNavAction implements NavDirections {
    public final String conversationSid;
    public final String recipientId;
    public final String recipientName;
    public final int actionId;

    public ConversationDetailsNavAction(String str, String str2, String str3) {
        this.conversationSid = str;
        this.recipientId = str2;
        this.recipientName = str3;
        // The destination action is fixed, so two instances differ only in their three strings.
        this.actionId = R.id.action_conversationsListFragment_to_conversationDetailsFragment;
    }

    @Override // app.form.sync.NavDirections
    public final Bundle getArguments() {
        // Each string is stored under a key equal to its field name; null values go into the
        // bundle unchanged.
        Bundle bundle = new Bundle();
        bundle.putString("conversationSid", this.conversationSid);
        bundle.putString("recipientId", this.recipientId);
        bundle.putString("recipientName", this.recipientName);
        return bundle;
    }

    @Override // app.form.sync.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationDetailsNavAction)) {
            return false;
        }
        ConversationDetailsNavAction conversationDetailsNavAction = (ConversationDetailsNavAction) obj;
        // Intrinsics.areEqual treats two nulls as equal, so missing ids still compare. actionId is
        // left out because every instance shares it.
        if (!Intrinsics.areEqual(this.conversationSid, conversationDetailsNavAction.conversationSid) || !Intrinsics.areEqual(this.recipientId, conversationDetailsNavAction.recipientId) || !Intrinsics.areEqual(this.recipientName, conversationDetailsNavAction.recipientName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (sidHash * 31 + idHash) * 31 + nameHash, using 0 for null. For example, hashes
        // 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return (this.recipientName == null ? 0 : this.recipientName.hashCode()) + ((this.conversationSid == null ? 0 : this.conversationSid.hashCode()) * 31 + (this.recipientId == null ? 0 : this.recipientId.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ActionConversationsListFragmentToConversationDetailsFragment(conversationSid=");
        sb2.append(this.conversationSid);
        sb2.append(", recipientId=");
        sb2.append(this.recipientId);
        sb2.append(", recipientName=");
        return sb2.append(this.recipientName).append(")").toString();
    }
}
