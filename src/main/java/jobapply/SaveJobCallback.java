/*
 * Handles the server's answer to a save or unsave request made from the apply screen. Both
 * outcomes first call showSaveItem to swap the progress item back for the bookmark item. On
 * success, the activity's saved flag picks the branch, is inverted, and decides which record the
 * store writes. updateSaveIcon then redraws the icon from the new flag.
 */
package jobapply;

import android.view.MenuItem;
import android.widget.Toast;

import analytics.AnalyticsHub;
import app.jobs.storage.SavedJobStore;
import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;

import org.json.JSONObject;

import com.telrorix.app.extensions.ViewExtensionsKt;

/**
 * The apply screen's save/unsave answer: the bookmark item comes back, a snackbar tells the new
 * state, the saved flag flips and SavedJobs.txt follows it. A failure keeps the old state.
 */
public final class SaveJobCallback implements JSONObjectResponseListener {
    public final JobApplyActivity activity;
    public final String jobId;

    public SaveJobCallback(JobApplyActivity activity, String jobId) {
        this.activity = activity;
        this.jobId = jobId;
    }

    @Override
    public void onJobResponse(JSONObject response) {
        showSaveItem();
        SavedJobStore store = (SavedJobStore) activity.sessionTracker.getValue();
        // The flag still holds the state from before the request, so true means this answer
        // confirms an unsave.
        if (activity.saved) {
            ViewExtensionsKt.showShortSnackBar(activity.binding.coordLayoutJobApply, activity.getString(R.string.job_unsaved));
            activity.saved = false;
            AnalyticsHub.trackJobApply(jobId, JobApplyType.INTERNAL);
            store.saveJob(jobId, 1, 2, 2, "SavedJobs.txt");
        } else {
            ViewExtensionsKt.showShortSnackBar(activity.binding.coordLayoutJobApply, activity.getString(R.string.job_saved));
            activity.saved = true;
            AnalyticsHub.trackJobSave(jobId, JobApplyType.INTERNAL);
            store.saveJob(jobId, 1, 1, 1, "SavedJobs.txt");
        }
        // Runs after the flag flips, so the icon shows the new state.
        activity.updateSaveIcon();
    }

    @Override
    public void onErrorResponse(Object msg) {
        showSaveItem();
        Toast.makeText(activity, activity.getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
    }

    private void showSaveItem() {
        MenuItem menuItem = activity.saveJobMenuItem;
        // The save item is null-checked, but the progress item is not, so it must exist whenever
        // an answer arrives.
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
        activity.saveJobProgressMenuItem.setVisible(false);
    }
}
