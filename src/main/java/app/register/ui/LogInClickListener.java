/*
 * Handles taps on the login screen, with kind picking the action: 0 signs in, 1 opens
 * registration, 2 opens the forgot-password page in another app, and any other value leaves the
 * screen. The first three actions run only when com.facebook.e_2.D returns false for the activity,
 * and they do nothing otherwise. The last action runs with no such check. Every value read or
 * changed belongs to the LogInActivity passed in.
 */
package app.register.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LogInBinding;
import app.utils.StringUtils;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;

public final class LogInClickListener implements View.OnClickListener {
    public final int kind;
    public final LogInActivity activity;

    public LogInClickListener(LogInActivity logInActivity, int i) {
        this.kind = i;
        this.activity = logInActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean booleanExtra2;
        switch (kind) {
            case 0:
                LogInActivity logInActivity = activity;
                fb.p_2.m(logInActivity, "this$0");
                com.facebook.e_2.u().getClass();
                if (!com.facebook.e_2.D(logInActivity)) {
                    // The keyboard is hidden before signIn starts.
                    StringUtils.hideKeyboard(logInActivity);
                    logInActivity.signIn();
                    return;
                }
                return;
            case 1:
                LogInActivity logInActivity2 = activity;
                fb.p_2.m(logInActivity2, "this$0");
                com.facebook.e_2.u().getClass();
                if (!com.facebook.e_2.D(logInActivity2)) {
                    // The search-filter extra is copied onto the registration intent and also
                    // decides how login is left.
                    boolean booleanExtra3 = logInActivity2.getIntent().getBooleanExtra("from searchFilter", false);
                    Intent putExtra = new Intent(logInActivity2, RegisterActivity.class).putExtra("from searchFilter", booleanExtra3);
                    fb.p_2.l(putExtra, "Intent(this, RegisterAct\u2026EARCH_FILTER, fromFilter)");
                    // Example: when opened from the search filter, login stays on the stack and
                    // waits for a result under request code 366. Otherwise registration replaces
                    // it and login finishes.
                    if (booleanExtra3) {
                        logInActivity2.startActivityForResult(putExtra, 366);
                        return;
                    } else {
                        logInActivity2.startActivity(putExtra);
                        logInActivity2.finish();
                        return;
                    }
                }
                return;
            case 2:
                LogInActivity logInActivity3 = activity;
                fb.p_2.m(logInActivity3, "this$0");
                com.facebook.e_2.u().getClass();
                if (!com.facebook.e_2.D(logInActivity3)) {
                    try {
                        logInActivity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.jobboard.example/utilities/forgotPassword")));
                        return;
                    } catch (ActivityNotFoundException unused) {
                        // Reached when no app can open the link, so a short snackbar on
                        // loginLayout reports it instead of the exception escaping.
                        LogInBinding binding = logInActivity3.binding;
                        String str = "binding";
                        // With no binding, fb.p_2.Q is called with "binding" and the method ends
                        // by throwing, so no snackbar shows.
                        if (binding != null) {
                            ConstraintLayout constraintLayout = binding.loginLayout;
                            fb.p_2.l(constraintLayout, "binding.loginLayout");
                            String string = logInActivity3.getString(R.string.no_app_to_handle_url);
                            fb.p_2.l(string, "getString(R.string.no_app_to_handle_url)");
                            ViewExtensionsKt.showShortSnackBar(constraintLayout, string);
                            return;
                        }
                        fb.p_2.Q(str);
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                boolean defaultValue = false;
                LogInActivity logInActivity4 = activity;
                fb.p_2.m(logInActivity4, "this$0");
                Intent intent = logInActivity4.getIntent();
                // A null intent counts as not coming from a job application.
                if (intent != null) {
                    booleanExtra2 = intent.getBooleanExtra("JOB_APPLIED", false);
                } else {
                    booleanExtra2 = defaultValue;
                }
                // Example: a login that is the task root, or was opened with JOB_APPLIED true,
                // starts MainDiceActivity and stays open itself. Any other login just finishes and
                // returns to the screen below it.
                if (logInActivity4.isTaskRoot() || booleanExtra2) {
                    logInActivity4.startActivity(new Intent(logInActivity4, MainDiceActivity.class));
                    return;
                } else {
                    logInActivity4.finish();
                    return;
                }
        }
    }
}
