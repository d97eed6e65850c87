/*
 * Handles a tap on a conversation row. It looks up the conversation at the holder's current
 * adapter position. In selection mode, a tap on the selected conversation finishes the action
 * mode. Otherwise it opens the conversation details, or shows a snackbar when no target can be
 * built, and then reports the conversation's sid to each tracker in AnalyticsHub.
 */
package app.conversation;

import android.view.ActionMode;
import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHub;
import analytics.Tracker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.telrorix.app.extensions.ViewExtensionsKt;

import com.telrorix.app.messaging.data.entity.ConversationPreviewDataItem;
import com.telrorix.app.messaging.ui.ConversationsListFragmentDirections;


/**
 * A conversation row's tap (kind 2 of the merged lambda androidx.lifecycle.n1_2): opens the
 * tapped conversation, or in selection mode ends the action mode.
 */
public final class OpenConversationAction implements Function0<Unit> {
    public final ConversationAdapter adapter;
    public final ConversationViewHolder holder;

    public OpenConversationAction(ConversationAdapter adapter, ConversationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Unit invoke() {
        ConversationAdapter adapter = this.adapter;
        ConversationViewHolder holder = this.holder;
        int position = holder.getAbsoluteAdapterPosition();
        // A holder with no adapter position is ignored, so the list is never indexed with -1.
        if (position == RecyclerView.NO_POSITION) {
            return Unit.INSTANCE;
        }
        ConversationPreviewDataItem conversation = (ConversationPreviewDataItem) adapter.getCurrentList().get(position);
        // While selecting, only a tap on the row whose sid matches the selected conversation ends
        // selection; taps on other rows do nothing.
        if (adapter.selectionMode && adapter.actionMode != null) {
            String sid = conversation.getSid();
            ConversationPreviewDataItem selected = adapter.selectedConversation;
            if (Intrinsics.areEqual(sid, selected != null ? selected.getSid() : null)) {
                adapter.selectionMode = false;
                ActionMode actionMode = adapter.actionMode;
                Intrinsics.checkNotNull(actionMode);
                actionMode.finish();
            }
        } else if (conversation.getSid().length() > 0) {
            // Reached only for a non-empty sid, so rows with an empty sid ignore taps outside
            // selection mode.
            String sid = conversation.getSid();
            View itemView = holder.itemView;
            NavDirections navAction = null;
            // With the recipient deleted, the details open by the first participant id and an
            // empty sid; otherwise they open by sid and an empty recipient id.
            if (conversation.getRecipientDeleted()) {
                String recipientId = conversation.getParticipantIds().get(0);
                // An empty participant id shows the snackbar instead of navigating.
                if (recipientId.length() != 0) {
                    navAction = ConversationsListFragmentDirections.Companion.actionConversationsListFragmentToConversationDetailsFragment("", recipientId, conversation.getSenderFullName());
                }
            } else {
                navAction = ConversationsListFragmentDirections.Companion.actionConversationsListFragmentToConversationDetailsFragment(sid, "", conversation.getSenderFullName());
            }
            if (navAction == null) {
                ViewExtensionsKt.showShortSnackBar(itemView, "Something went wrong. Please retry. Contact support if the problem persists.");
            } else {
                Navigation.findNavController(itemView).navigate(navAction);
            }
            // The sid is tracked even when the snackbar was shown instead of navigating.
            for (Tracker tracker : AnalyticsHub.trackers) {
                tracker.trackEvent(sid);
            }
        }
        return Unit.INSTANCE;
    }
}
