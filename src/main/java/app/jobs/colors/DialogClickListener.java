/*
 * Dispatches a dialog button press to a listener of a FeedbackMessage, chosen by mode: 0 uses the
 * confirm listener, 1 the dismiss listener and any other value the neutral listener. The listener
 * receives the dialog wrapped in a CallbackArg and decides whether to close it. When the chosen
 * listener is null, the dialog is dismissed here. The mode, not the which argument, picks the
 * listener, so each button needs its own instance.
 */
package app.jobs.colors;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * For a dialog with confirm, dismiss and neutral buttons, the instances would use modes 0, 1
     * and 2.
     */
    public final int mode;

    public final FeedbackMessage message;

    public DialogClickListener(FeedbackMessage message, int mode) {
        this.mode = mode;
        this.message = message;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Unit result;
        switch (this.mode) {
            case 0:
                // Throws if the message is null, before any listener is read.
                Intrinsics.checkNotNullParameter(this.message, "$message");
                Function1 itemClickAction = this.message.getConfirmListener();
                if (itemClickAction != null) {
                    // Throws if the dialog is null, so a listener never receives a CallbackArg
                    // wrapping null.
                    Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
                    itemClickAction.invoke(new CallbackArg(dialog));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                // Without a listener the dialog just closes
                if (result == null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.message, "$message");
                // Same flow as case 0, but using the dismiss listener.
                Function1 itemClickAction2 = this.message.getDismissListener();
                if (itemClickAction2 != null) {
                    Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
                    itemClickAction2.invoke(new CallbackArg(dialog));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    dialog.dismiss();
                    return;
                }
                return;
            // Any mode other than 0 or 1, for example 2 or -1, ends up here and uses the neutral
            // listener.
            default:
                Intrinsics.checkNotNullParameter(this.message, "$message");
                Function1 itemClickAction3 = this.message.getNeutralListener();
                if (itemClickAction3 != null) {
                    Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
                    itemClickAction3.invoke(new CallbackArg(dialog));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
