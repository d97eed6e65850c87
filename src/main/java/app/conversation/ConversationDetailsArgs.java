/*
 * Navigation directions that open the conversation details screen, carrying a conversation sid, a
 * recipient id and a recipient name. getArguments packs the three strings into a new Bundle on
 * each call, and the constructor fixes the action id. equals, hashCode and toString make two
 * instances holding the same strings interchangeable.
 */
package app.conversation;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.R;

public final class ConversationDetailsArgs implements NavDirections {
    /**
     * The same for every instance, which is why equals and hashCode leave it out.
     */
    public final int actionId;
    public final String conversationSid;
    public final String recipientId;
    public final String recipientName;

    public ConversationDetailsArgs(String conversationSid, String recipientId, String recipientName) {
        this.conversationSid = conversationSid;
        this.recipientId = recipientId;
        this.recipientName = recipientName;
        this.actionId = R.id.action_messagingUnauthenticatedFragment_to_conversationDetailsFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle z = new Bundle();
        // These keys are the argument names in the Bundle, and whatever reads the Bundle has to
        // use the same strings.
        z.putString("conversationSid", this.conversationSid);
        z.putString("recipientId", this.recipientId);
        z.putString("recipientName", this.recipientName);
        return z;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationDetailsArgs)) {
            return false;
        }
        ConversationDetailsArgs actionMessagingUnauthenticatedFragmentToConversationDetailsFragment = (ConversationDetailsArgs) obj;
        if (!Intrinsics.areEqual(this.conversationSid, actionMessagingUnauthenticatedFragmentToConversationDetailsFragment.conversationSid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recipientId, actionMessagingUnauthenticatedFragmentToConversationDetailsFragment.recipientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recipientName, actionMessagingUnauthenticatedFragmentToConversationDetailsFragment.recipientName)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the three hashes as (sid * 31 + recipientId) * 31 + recipientName. For example,
     * hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
     */
    @Override
    public final int hashCode() {
        // recipientName and conversationSid are dereferenced here, so both must be non-null before
        // hashing. equals compares all three through Intrinsics.areEqual instead.
        return this.recipientName.hashCode() + (this.conversationSid.hashCode() * 31 + this.recipientId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The label uses the navigation action's long name, not the class name.
        return "ActionMessagingUnauthenticatedFragmentToConversationDetailsFragment(conversationSid=" + this.conversationSid
                + ", recipientId=" + this.recipientId + ", recipientName=" + this.recipientName + ")";
    }
}
