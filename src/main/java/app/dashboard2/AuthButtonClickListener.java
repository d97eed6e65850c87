/*
 * Handles the two controls of the logged-out dashboard view with one listener class. The fragment
 * passes a variant: 0 opens the registration screen, and any other value opens the log-in screen.
 * Both screens are started from the fragment, with the activity it stored on attach as the
 * context.
 */
package app.dashboard2;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;

public final class AuthButtonClickListener implements View.OnClickListener {
    public final int variant; public final DashboardFragment fragment;
    public AuthButtonClickListener(DashboardFragment _fragment, int variant) {
        this.variant = variant; this.fragment = _fragment; }
    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        DashboardFragment this0 = fragment;
        // Variant 0 goes to registration. Variant 1, which the fragment passes for the sign-in
        // text, and any other value fall to the default branch and go to log-in.
        switch (variant) {
            case 0: {
                int sortIndex = DashboardFragment.DEFAULT_SORT_INDEX;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                this0.startActivity(new Intent(this0.activity2, RegisterActivity.class));
                return;
            }
            default: {
                int sortIndex = DashboardFragment.DEFAULT_SORT_INDEX;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                this0.startActivity(new Intent(this0.activity2, LogInActivity.class));
                return;
            }
        }
    }
}
