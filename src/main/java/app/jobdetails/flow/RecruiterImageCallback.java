/*
 * A job details callback that hides the recruiter photo view and shows the text view with the
 * recruiter's initial, both reached through the activity's binding.
 */
package app.jobdetails.flow;

import android.widget.TextView;

import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.MainScreenBinding;
import com.telrorix.app.extensions.ViewExtensionsKt;

public final class RecruiterImageCallback implements Callback {
    public final JobDetailsActivity activity;

    public RecruiterImageCallback(JobDetailsActivity activity) {
        this.activity = activity;
    }

    // Replaces the recruiter photo with the recruiter's initial
    @Override
    public final void run() {
        MainScreenBinding binding = activity.binding;
        ShapeableImageView photoView = binding.elbeBexIv;
        ViewExtensionsKt.remove(photoView);
        // The binding is read from the activity again before the second view is reached, so both
        // views come from activity.binding as it is when run executes.
        binding = activity.binding;
        TextView initialsView = binding.recruiterFirstInitialTv;
        ViewExtensionsKt.show(initialsView);
    }
}
