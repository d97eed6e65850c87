/*
 * Handles the negative button of the block and delete confirmations by finishing the ActionMode it
 * was given, which makes Android call onDestroyActionMode and clear the selection.
 */
package app.conversation;

import android.content.DialogInterface;
import android.view.ActionMode;

import kotlin.jvm.internal.Intrinsics;

public final class ActionModeDismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ActionMode actionMode;

    public ActionModeDismissListener(ActionMode actionMode, int kind) {
        this.kind = kind;
        this.actionMode = actionMode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both kinds act the same; kind only records which dialog the button belongs to.
        switch (this.kind) {
            case 0:
                ActionMode actionMode = this.actionMode;
                Intrinsics.checkNotNullParameter(actionMode, "$actionMode");
                actionMode.finish();
                break;
            default:
                ActionMode actionMode2 = this.actionMode;
                Intrinsics.checkNotNullParameter(actionMode2, "$actionMode");
                actionMode2.finish();
                break;
        }
    }
}
