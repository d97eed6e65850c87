/*
 * Forwards a tap on an entry to JobApplyActivity.selectCoverLetter, using the position fixed when
 * the listener was built. The activity's state is read at tap time, not at construction. So the
 * same listener can select on one tap and ignore the next, if the submit spinner has appeared in
 * between.
 */
package app.jobapply;

import android.view.View;

import com.telrorix.app.jobApply.ui.JobApplyActivity;

import app.tasks.p_2;

import com.telrorix.app.jobs.databinding.ActivityJobApplyBinding;

/**
 * Both kinds act the same. They select the cover letter at position, unless
 * com.facebook.e_2.D(activity) is true or the submit spinner is visible.
 */
public final class JobApplyFacetClickListener implements View.OnClickListener {
    public final JobApplyActivity activity;
    public final int position;
    /**
     * Kind 0 takes the first branch and every other value takes the default. Both branches run the
     * same steps, so kind has no effect on the outcome.
     */
    public final int kind;

    public JobApplyFacetClickListener(JobApplyActivity jobApplyActivity, int position, int kind) {
        this.kind = kind;
        this.activity = jobApplyActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        JobApplyActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int unsetValue = JobApplyActivity.unsetValue;
                p_2.m(activity, "this$0");
                com.facebook.e_2.u().getClass();
                if (!com.facebook.e_2.D(activity)) {
                    ActivityJobApplyBinding jobApplyBinding = activity.binding;
                    // A binding that is still null goes to p_2.Q with "binding" and then to throw
                    // null, so the tap ends in an exception instead of returning.
                    if (jobApplyBinding == null) {
                        p_2.Q("binding");
                        throw null;
                    } else if (jobApplyBinding.SubmitApplicationProgress.getVisibility() != 0) {
                        activity.selectCoverLetter(position);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            default: {
                int unsetValue = JobApplyActivity.unsetValue;
                p_2.m(activity, "this$0");
                com.facebook.e_2.u().getClass();
                if (!com.facebook.e_2.D(activity)) {
                    ActivityJobApplyBinding jobApplyBinding2 = activity.binding;
                    if (jobApplyBinding2 == null) {
                        p_2.Q("binding");
                        throw null;
                    } else if (jobApplyBinding2.SubmitApplicationProgress.getVisibility() != 0) {
                        activity.selectCoverLetter(position);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
