/*
 * Click handler for the jobs-posted screen: kind 0 retries loading through the jobs adapter, and
 * any other kind navigates up.
 */
package app.recruiter.collectors;

import android.view.View;

import com.telrorix.app.elbeBex.ui.RecruiterJobsPostedFragment;

import androidx.navigation.fragment.NavHostFragment;
import com.telrorix.app.elbeBex.ui.adapters.JobsPostedFullViewAdapter;

public final class RecruiterJobsPostedClickListener implements View.OnClickListener {
    public final int kind;
    public final RecruiterJobsPostedFragment fragment;

    public RecruiterJobsPostedClickListener(RecruiterJobsPostedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RecruiterJobsPostedFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                                JobsPostedFullViewAdapter jobsAdapter = fragment.jobsAdapter;
                // The adapter may not be set yet; while it is null, the retry click does nothing.
                if (jobsAdapter != null) {
                    jobsAdapter.refresh();
                }
                return;
            default:
                                // navigateUp returns to the previous destination in the fragment's
                                // navigation graph.
                                NavHostFragment.findNavController(fragment).navigateUp();
                return;
        }
    }
}
