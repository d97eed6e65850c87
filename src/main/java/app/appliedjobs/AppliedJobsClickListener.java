/*
 * One click listener class for the applied-jobs screen, whose behavior is chosen by the action
 * code given at construction; the fragment is the target of every action.
 */
package app.appliedjobs;

import android.content.Intent;
import android.view.View;

import com.telrorix.app.jobs.activities.MainDiceActivity;

import app.navigation.Screen;

import kotlin.jvm.internal.Intrinsics;

public final class AppliedJobsClickListener implements View.OnClickListener {
    public final int action;

    public final AppliedJobsFragment fragment;

    public AppliedJobsClickListener(final AppliedJobsFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final AppliedJobsFragment fragment = this.fragment;
        // Action 0 opens the main activity on the job search screen and action 1 opens it on the
        // your-jobs screen. Any other code asks the fragment's view model to refresh in place; for
        // example, 2 triggers a refresh.
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The "default" extra carries the Screen the activity shows first.
                fragment.startActivity(new Intent(fragment.getActivity(), MainDiceActivity.class).putExtra("default",
                        Screen.JOB_SEARCH));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.getActivity(), MainDiceActivity.class);
                intent.putExtra("default", Screen.YOUR_JOBS);
                fragment.startActivity(intent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel()
                        .refresh();
                return;
            }
        }
    }
}
