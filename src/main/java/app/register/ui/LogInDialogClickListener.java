/*
 * Handles a dialog button press on the login screen, with kind picking the action: 0 opens the
 * general feedback form, 1 opens the employer login page, and any other value closes the dialog
 * and restores the sign-in button. The button index passed in is never read, so the action depends
 * only on kind.
 */
package app.register.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import app.barcode.AztecEncoder;
import app.binding.LogInBinding;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.R;

public final class LogInDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final LogInActivity activity;

    public LogInDialogClickListener(LogInActivity logInActivity, int i) {
        this.kind = i;
        this.activity = logInActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i3 = kind;
        LogInActivity logInActivity = activity;
        switch (i3) {
            case 0:
                fb.p_2.m(logInActivity, "this$0");
                // The form id comes from resources and AztecEncoder.createFormIntent turns it into
                // the intent.
                String string = logInActivity.getString(R.string.lorrovia_general_feedback_form_id);
                fb.p_2.l(string, "getString(R.string.usabi\u2026general_feedback_form_id)");
                logInActivity.startActivity(AztecEncoder.createFormIntent(logInActivity, string));
                return;
            case 1:
                fb.p_2.m(logInActivity, "this$0");
                logInActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(logInActivity.getString(R.string.employer_login_url))));
                return;
            default:
                fb.p_2.m(logInActivity, "this$0");
                // The dialog is dismissed first, then the progress bar is removed and the sign-in
                // button shown.
                dialogInterface.dismiss();
                LogInBinding binding = logInActivity.binding;
                String str = "binding";
                if (binding != null) {
                    ProgressBar progressBar = binding.signInProgress;
                    fb.p_2.l(progressBar, "binding.signInProgress");
                    ViewExtensionsKt.remove(progressBar);
                    // The binding is read again here. A null at the first read leaves the progress
                    // bar in place, while a null at this read leaves the bar removed and the
                    // button not shown. Both cases end in fb.p_2.Q and a throw.
                    binding = logInActivity.binding;
                    if (binding != null) {
                        AppCompatButton appCompatButton = binding.signInButton;
                        fb.p_2.l(appCompatButton, "binding.signInButton");
                        ViewExtensionsKt.show(appCompatButton);
                        return;
                    }
                    fb.p_2.Q(str);
                    throw null;
                }
                fb.p_2.Q(str);
                throw null;
        }
    }
}
