/*
 * Handles dialog buttons for the conversation details fragment: kind 0 opens the system app
 * details settings page, and any other kind passes 3 to the fragment's chat attribute update.
 */
package app.conversation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.messaging.ui.ConversationDetailsFragment;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConversationDetailsFragment fragment;

    public PermissionDialogClickListener(ConversationDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index in which is not read; only kind picks the action.
        int kind = this.kind;
        ConversationDetailsFragment conversationDetailsFragment = this.fragment;
        switch (kind) {
            case 0:
                int defaultValue = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                StringBuilder sb = new StringBuilder("package:");
                Context activity = conversationDetailsFragment.getActivity();
                // The settings URI takes the form package:<package name>. If the fragment has no
                // activity, StringBuilder appends the text null instead.
                sb.append(activity != null ? activity.getPackageName() : null);
                intent.setData(Uri.parse(sb.toString()));
                // The settings screen is started from the fragment, so no result comes back to
                // this listener.
                conversationDetailsFragment.startActivity(intent);
                return;
            default:
                int defaultValue1 = ConversationDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(conversationDetailsFragment, "this$0");
                conversationDetailsFragment.updateChatAttribute(3);
                return;
        }
    }
}
