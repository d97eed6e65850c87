/*
 * Starts sign-in when a login field reports editor action 6, unless com.facebook.e_2.D returns
 * true for the activity; both kinds behave identically.
 */
package app.register.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.telrorix.app.jobs.activities.LogInActivity;

public final class LogInEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final LogInActivity activity;

    public LogInEditorActionListener(LogInActivity logInActivity, int i) {
        this.kind = i;
        this.activity = logInActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i3 = kind;
        LogInActivity logInActivity = activity;
        // Action id 6 is EditorInfo.IME_ACTION_DONE.
        switch (i3) {
            case 0:
                fb.p_2.m(logInActivity, "this$0");
                com.facebook.e_2.u().getClass();
                if (!com.facebook.e_2.D(logInActivity) && i == 6) {
                    logInActivity.signIn();
                    break;
                }
                return false;
            default:
                fb.p_2.m(logInActivity, "this$0");
                com.facebook.e_2.u().getClass();
                if (!com.facebook.e_2.D(logInActivity) && i == 6) {
                    logInActivity.signIn();
                    break;
                }
                return false;
        }
        // Every path returns false, including after signIn, so the action is reported as not
        // consumed and the editor's default handling still runs.
        return false;
    }
}
