/*
 * Handles the answer to the legacy profile request for the apply screen. On success it copies the
 * resume id stored under "Resume0ID" in the given preferences into the activity. On failure it
 * shows the generic server error toast.
 */
package jobapply;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;

/** Once the legacy profile is fetched, the apply screen takes its resume id from "Resume0ID". */
public final class LegacyProfileIdCallback implements StringObjectResponseListener {
    public final JobApplyActivity activity;
    public final SharedPreferences sharedPreferences;

    public LegacyProfileIdCallback(JobApplyActivity activity, SharedPreferences sharedPreferences) {
        this.activity = activity;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onJobResponse() {
        // The preference is read only once the response arrives. If the key is absent, resumeId
        // becomes the empty string, not null.
        activity.resumeId = sharedPreferences.getString("Resume0ID", "");
    }

    @Override
    public void onErrorResponse(Object msg) {
        Toast.makeText(activity, activity.getString(R.string.generic_server_error), Toast.LENGTH_SHORT).show();
    }
}
