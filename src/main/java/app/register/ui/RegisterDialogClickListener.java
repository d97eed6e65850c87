/*
 * Handles dialog buttons for RegisterActivity and picks the action from the index given at
 * construction. Index 0 runs the activity's secondary action, 1 moves focus to the email field,
 * and any other value ticks the opt-out box and closes the dialog.
 */
package app.register.ui;

import android.content.DialogInterface;

import app.binding.RegisterBinding;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.activities.auth.RegisterActivity;

public final class RegisterDialogClickListener implements DialogInterface.OnClickListener {

    public final int index;
    public final RegisterActivity activity;

    public RegisterDialogClickListener(RegisterActivity registerActivity, int i) {
        this.index = i;
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                int i2 = RegisterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onSecondaryAction();
                return;
            case 1:
                int i3 = RegisterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                RegisterBinding registerBinding = this.activity.binding;
                // Throws UninitializedPropertyAccessException if the activity's binding has not
                // been set; the throw null lines after it are never reached.
                if (registerBinding != null) {
                    registerBinding.emailInput.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                int i4 = RegisterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                RegisterBinding registerBinding2 = this.activity.binding;
                if (registerBinding2 != null) {
                    // With opt-out ticked, the next submit sends false as the last Registration
                    // flag, because RegisterClickListener inverts this box.
                    registerBinding2.optOutCheckBox.setChecked(true);
                    dialogInterface.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
