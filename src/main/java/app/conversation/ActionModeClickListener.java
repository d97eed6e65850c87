/*
 * Handles the positive button of the block and delete confirmation dialogs built by
 * ActionModeCallback. The kind given at construction picks the action, and the ActionMode passed
 * in is the one opened for the selected row.
 */
package app.conversation;

import android.content.DialogInterface;
import android.view.ActionMode;

import com.telrorix.app.messaging.data.entity.ConversationPreviewDataItem;
import com.telrorix.app.messaging.viewmodels.ConversationsListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ActionModeClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 for block and any other value for delete, fixed when ActionModeCallback builds the
     * listener.
     */
    public final int kind;
    public final ConversationAdapter owner;
    public final ActionMode actionMode;

    public ActionModeClickListener(ConversationAdapter conversationAdapter, ActionMode actionMode, int kind) {
        this.kind = kind;
        this.owner = conversationAdapter;
        this.actionMode = actionMode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 confirms blocking, any other kind confirms deleting the selected conversation.
        switch (this.kind) {
            case 0:
                ConversationAdapter conversationAdapter = this.owner;
                ActionMode actionMode = this.actionMode;
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(actionMode, "$actionMode");
                // Attribute code 3 blocks. Unlike the delete path, the mode is passed to the
                // adapter instead of being finished here.
                conversationAdapter.updateChatAttribute(3, actionMode);
                break;
            default:
                ConversationAdapter conversationAdapter2 = this.owner;
                ActionMode actionMode2 = this.actionMode;
                Intrinsics.checkNotNullParameter(conversationAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(actionMode2, "$actionMode");
                ConversationPreviewDataItem conversationPreviewDataItem = conversationAdapter2.selectedConversation;
                // With no selected conversation nothing is deleted, but the mode is still finished
                // below.
                if (conversationPreviewDataItem != null) {
                    ConversationsListViewModel messagingViewModel = conversationAdapter2.viewModel;
                    messagingViewModel.getClass();
                    String str = conversationPreviewDataItem.getSid();
                    Intrinsics.checkNotNullParameter(str, "conversationSid");
                    // The deletion is keyed by the conversation's sid, which must not be null.
                    messagingViewModel.deleteConversation(str);
                }
                actionMode2.finish();
                break;
        }
    }
}
