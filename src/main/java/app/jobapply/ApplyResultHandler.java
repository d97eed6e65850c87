/*
 * Acts on a tap on a message shown by ExternalApplyActivity, choosing the action by id. Id 0
 * closes the activity. Any other id dismisses the dialog, banner or snackbar passed in and then
 * calls startSaveJob on the activity. It implements Function1 so it can be passed where a Kotlin
 * lambda is expected, and invoke forwards to handle and returns Unit.
 */
package app.jobapply;

import android.content.DialogInterface;

import com.google.android.material.snackbar.Snackbar;
import com.telrorix.app.jobApply.ui.ExternalApplyActivity;
import com.telrorix.app.jobs.custom.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyResultHandler implements Function1<Object, Unit> {
    public final ExternalApplyActivity activity;
    public final int id;

    public ApplyResultHandler(ExternalApplyActivity externalApplyActivity, int id) {
        this.id = id;
        this.activity = externalApplyActivity;
    }

    /** value is the message's widget: the dialog, banner or snackbar whose button was tapped. */
    public final void handle(Object value) {
        switch (this.id) {
            case 0:
                this.activity.finish();
                return;
            default:
                // A value of any other type, including null, is left as it is, but startSaveJob
                // still runs.
                if (value instanceof DialogInterface) {
                    ((DialogInterface) value).dismiss();
                } else if (value instanceof Banner) {
                    ((Banner) value).dismiss();
                } else if (value instanceof Snackbar) {
                    ((Snackbar) value).dismiss();
                }
                this.activity.startSaveJob();
                return;
        }
    }

    @Override
    public final Unit invoke(Object obj) {
        handle(obj);
        return Unit.INSTANCE;
    }
}
