/*
 * Runnable whose work on JobAppliedActivity is chosen by the action code passed in, so one class
 * serves several tasks.
 */
package app.jobapplied;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity;
import com.facebook.e_2;

import java.util.ArrayList;

public final class JobAppliedRunnable implements Runnable {
    public final int action;

    public final JobAppliedActivity activity;

    public JobAppliedRunnable(final JobAppliedActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int action = this.action;
        final JobAppliedActivity activity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 0: the activity's binding must be initialized or an exception is thrown;
                // visibility 8 hides the progress bar and removes the space it took up.
                e_2 binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) binding.A).setVisibility(8);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.loadJobs();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 2 needs state, jobs and adapter to be non-null and jobs to be non-empty,
                // because set(0) throws on an empty list. It marks the state as updated, puts it
                // in slot 0 and redraws only item 0.
                JobAppliedState state = activity.state;
                Intrinsics.checkNotNull(state);
                state.updated = true;
                ArrayList jobs = activity.jobs;
                Intrinsics.checkNotNull(jobs);
                jobs.set(0, activity.state);
                RecyclerView.Adapter adapter = activity.adapter;
                Intrinsics.checkNotNull(adapter);
                adapter.notifyItemChanged(0);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any code above 2, or any negative code, shows the activity's error state.
                activity.showError();
                return;
            }
        }
    }
}
