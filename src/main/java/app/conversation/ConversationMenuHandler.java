/*
 * Supplies the options menu of the conversation details screen and acts on its four items.
 * onPrepareMenu shows one item of the block/unblock pair and one of the favorite/unfavorite pair,
 * based on the view model's current state, and hides both items of a pair when that state is
 * unknown. onMenuItemSelected sends favorite, unfavorite and unblock straight to the fragment's
 * updateChatAttribute. Block first asks for confirmation in an AlertDialog.
 */
package app.conversation;

import android.app.Dialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuProvider;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.jobs.R;
import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

public final class ConversationMenuHandler implements MenuProvider {
    /**
     * The screen whose view model, context, recipient name and updateChatAttribute this handler
     * uses.
     */
    public final ConversationDetailsFragment fragment;

    public ConversationMenuHandler(ConversationDetailsFragment conversationDetailsFragment) {
        this.fragment = conversationDetailsFragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_conversation_details_view, menu);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuItem menuItemFindItem = menu.findItem(R.id.action_conversation_details_block);
        MenuItem menuItemFindItem2 = menu.findItem(R.id.action_conversation_details_unblock);
        MenuItem menuItemFindItem3 = menu.findItem(R.id.action_conversation_details_favorite);
        MenuItem menuItemFindItem4 = menu.findItem(R.id.action_conversation_details_unfavorite);
        int i = ConversationDetailsFragment.REQUEST_ID;
        ConversationDetailsFragment fragment = this.fragment;
        // Both states come from the open conversation's attributes; null while there is none.
        Boolean boolIsBlockedByOthers = fragment.getViewModel().isConversationBlocked();
        Boolean boolIsFavorite = fragment.getViewModel().isConversationFavorited();
        // Block shows only for a known false and unblock only for a known true. For example, null
        // hides both, and false shows block alone. Favorite and unfavorite follow the same rule.
        menuItemFindItem.setVisible((boolIsBlockedByOthers == null || boolIsBlockedByOthers.booleanValue()) ? false : true);
        menuItemFindItem2.setVisible(boolIsBlockedByOthers != null ? boolIsBlockedByOthers.booleanValue() : false);
        menuItemFindItem3.setVisible((boolIsFavorite == null || boolIsFavorite.booleanValue()) ? false : true);
        menuItemFindItem4.setVisible(boolIsFavorite != null ? boolIsFavorite.booleanValue() : false);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        switch (menuItem.getItemId()) {
            case R.id.action_conversation_details_block:
                int i = ConversationDetailsFragment.REQUEST_ID;
                ConversationDetailsFragment conversationDetailsFragment = this.fragment;
                Context context = conversationDetailsFragment.getContext();
                // Without a Context no dialog is built, yet true is still returned below.
                AlertDialog.Builder dialogBuilder = context != null ? new AlertDialog.Builder(context) : null;
                if (dialogBuilder != null) {
                    dialogBuilder.setMessage(R.string.block_conversation_message);
                    String recipientName = conversationDetailsFragment.recipientName;
                    // An unset recipientName throws UninitializedPropertyAccessException instead
                    // of producing a title.
                    if (recipientName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recipientName");
                        throw null;
                    }
                    String string = conversationDetailsFragment.getString(R.string.block_conversation_title, recipientName);
                    dialogBuilder.setTitle(string);
                    // Confirming hands off to PermissionDialogClickListener with kind 1.
                    // Cancelling just closes the dialog, since no listener is set.
                    dialogBuilder.setPositiveButton(R.string.block, new PermissionDialogClickListener(conversationDetailsFragment, 1));
                    dialogBuilder.setNegativeButton(R.string.cancel, null);
                }
                Dialog dialogCreateDialog = dialogBuilder != null ? dialogBuilder.create() : null;
                if (dialogCreateDialog != null) {
                    dialogCreateDialog.show();
                }
                return true;
            case R.id.action_conversation_details_favorite:
                int i2 = ConversationDetailsFragment.REQUEST_ID;
                // Codes sent per item are 1 for favorite, 2 for unfavorite and 4 for unblock. The
                // conversation list's action mode also sends 4 to unblock.
                this.fragment.updateChatAttribute(1);
                return true;
            case R.id.action_conversation_details_unblock:
                int i3 = ConversationDetailsFragment.REQUEST_ID;
                this.fragment.updateChatAttribute(4);
                return true;
            case R.id.action_conversation_details_unfavorite:
                int i4 = ConversationDetailsFragment.REQUEST_ID;
                this.fragment.updateChatAttribute(2);
                return true;
            default:
                // Unknown ids are left to other handlers.
                return false;
        }
    }
}
