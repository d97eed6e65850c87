/*
 * Drives the contextual action bar opened for one conversation row, which offers block or unblock,
 * delete and a read/unread toggle. It shares state with the ConversationAdapter it holds.
 * onCreateActionMode stores the mode on the adapter, onPrepareActionMode sets the adapter's
 * selectionMode and repaints the row, and onDestroyActionMode clears that state and repaints
 * again. Block and delete first show a confirmation AlertDialog. Its buttons are an
 * ActionModeClickListener and an ActionModeDismissListener, both given the same ActionMode so that
 * either answer can end it. The row's current state is read from the item binding: the block
 * icon's visibility and the ConversationPreviewDataItem stored as the root view's tag.
 */
package app.conversation;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.telrorix.app.jobs.databinding.ItemConversationBinding;
import com.telrorix.app.messaging.data.entity.ConversationPreviewDataItem;
import com.telrorix.app.messaging.viewmodels.ConversationsListViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.R;

public final class ActionModeCallback implements ActionMode.Callback {
    /**
     * Adapter that owns the selection state and carries out block, unblock and delete.
     */
    public final ConversationAdapter presenter;
    /**
     * Binding of the row the mode was opened for; its blockIcon and root tag tell this callback
     * the row's state.
     */
    public final ItemConversationBinding binding;
    /**
     * Used only for its Context when loading replacement menu icons.
     */
    public final View anchorView;

    public ActionModeCallback(ConversationAdapter conversationAdapter, ItemConversationBinding radioButtonsHolder, View anchorView) {
        this.presenter = conversationAdapter;
        this.binding = radioButtonsHolder;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        ConversationPreviewDataItem conversationPreviewDataItem;
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        switch (menuItem.getItemId()) {
            case R.id.action_conversation_block:
                boolean blocked = false;
                this.presenter.getClass();
                ImageView imageView = this.binding.blockIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.blockIcon");
                // A visible block icon is the only sign that the conversation is already blocked.
                // The same test picks the menu icon in onCreateActionMode.
                if (imageView.getVisibility() == View.VISIBLE) {
                    blocked = true;
                }
                ConversationAdapter conversationAdapter = this.presenter;
                if (blocked) {
                    // If the conversation is already blocked, it is unblocked at once with
                    // attribute code 4 and no dialog, and the mode is handed to the adapter.
                    conversationAdapter.updateChatAttribute(4, actionMode);
                } else {
                    View rootLayout2 = this.binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(rootLayout2, "binding.root");
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(rootLayout2.getContext());
                    dialogBuilder.setMessage(R.string.block_conversation_message);
                    ConversationPreviewDataItem selectedConversation = conversationAdapter.selectedConversation;
                    // The title needs the sender name from the adapter's selectedConversation. A
                    // null selection fails here with a NullPointerException before any dialog
                    // appears.
                    Intrinsics.checkNotNull(selectedConversation);
                    String string = rootLayout2.getContext().getString(R.string.block_conversation_title, selectedConversation.getSenderFullName());
                    dialogBuilder.setTitle(string);
                    // Kind 0 on both buttons selects the block branch of each listener: confirming
                    // blocks, and cancelling finishes the action mode.
                    dialogBuilder.setPositiveButton(R.string.block, new ActionModeClickListener(conversationAdapter, actionMode, 0));
                    dialogBuilder.setNegativeButton(R.string.cancel, new ActionModeDismissListener(actionMode, 0));
                    dialogBuilder.create().show();
                }
                break;
            case R.id.action_conversation_delete:
                View rootLayout3 = this.binding.getRoot();
                Context context = rootLayout3.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                this.presenter.getClass();
                AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(context);
                dialogBuilder2.setMessage(R.string.deleting_conversation_message);
                dialogBuilder2.setTitle(R.string.delete_conversation_title);
                // Kind 1 routes the positive button to the delete branch, which deletes the
                // adapter's selectedConversation and finishes the mode.
                dialogBuilder2.setPositiveButton(R.string.remove, new ActionModeClickListener(this.presenter, actionMode, 1));
                dialogBuilder2.setNegativeButton(R.string.cancel, new ActionModeDismissListener(actionMode, 1));
                dialogBuilder2.create().show();
                break;
            case R.id.action_conversation_unread:
                // Read/unread uses the row's tag rather than selectedConversation. A tag of any
                // other type is treated as no conversation.
                Object tag = this.binding.getRoot().getTag();
                if (tag instanceof ConversationPreviewDataItem) {
                    conversationPreviewDataItem = (ConversationPreviewDataItem) tag;
                } else {
                    conversationPreviewDataItem = null;
                }
                this.presenter.getClass();
                if (conversationPreviewDataItem != null) {
                    // Toggles the flag. A conversation with unread messages gives markUnread
                    // false, so it is marked read; one without unread messages gives true.
                    boolean markUnread = !conversationPreviewDataItem.getHasUnreadMessages();
                    ConversationAdapter conversationAdapter2 = this.presenter;
                    ConversationsListViewModel messagingViewModel = conversationAdapter2.viewModel;
                    messagingViewModel.getClass();
                    String str = conversationPreviewDataItem.getSid();
                    Intrinsics.checkNotNullParameter(str, "conversationSid");
                    messagingViewModel.updateConversationFlag(str, markUnread);
                }
                // Finishes the mode even when no conversation was found, so the bar closes on
                // every tap of this item.
                actionMode.finish();
                break;
            default:
                break;
        }
        // Returns true for every id, unknown ones included, so each click is reported as handled.
        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        boolean blocked = false;
        Intrinsics.checkNotNullParameter(actionMode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Android calls this before onPrepareActionMode, which is where selectionMode is set. If
        // selectionMode is already true, the menu is not inflated, but the mode still starts
        // because true is returned.
        if (!this.presenter.selectionMode) {
            this.presenter.actionMode = actionMode;
            actionMode.getMenuInflater().inflate(R.menu.menu_conversations_list_actions, menu);
            ImageView imageView = this.binding.blockIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.blockIcon");
            if (imageView.getVisibility() == View.VISIBLE) {
                blocked = true;
            }
            // Swaps in the unblock icon so the same menu item reads as unblock.
            if (blocked) {
                MenuItem menuItemFindItem = menu.findItem(R.id.action_conversation_block);
                if (menuItemFindItem != null) {
                    menuItemFindItem.setIcon(ContextCompat.getDrawable(this.anchorView.getContext(), R.drawable.icon_person_unblock));
                }
            }
            Object tag = this.binding.getRoot().getTag();
            ConversationPreviewDataItem conversationPreviewDataItem;
            if (tag instanceof ConversationPreviewDataItem) {
                conversationPreviewDataItem = (ConversationPreviewDataItem) tag;
            } else {
                conversationPreviewDataItem = null;
            }
            // Unread conversations get the mark-read icon. Read ones, or a missing tag, keep the
            // menu's own icon.
            if (conversationPreviewDataItem != null && conversationPreviewDataItem.getHasUnreadMessages()) {
                MenuItem menuItemFindItem2 = menu.findItem(R.id.action_conversation_unread);
                if (menuItemFindItem2 != null) {
                    menuItemFindItem2.setIcon(ContextCompat.getDrawable(this.anchorView.getContext(), R.drawable.icon_mark_chat_read));
                }
            }
        }
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        // Clears the adapter's selection flag and its stored callback, then repaints the row for
        // the unselected state.
        this.presenter.selectionMode = false;
        this.presenter.actionModeCallback = null;
        ConversationAdapter.updateSelectionBackground(this.presenter, this.binding);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // The flag guard makes the background repaint happen only once per mode, even if Android
        // calls this again on invalidate.
        if (!this.presenter.selectionMode) {
            this.presenter.selectionMode = true;
            ConversationAdapter.updateSelectionBackground(this.presenter, this.binding);
        }
        return true;
    }
}
