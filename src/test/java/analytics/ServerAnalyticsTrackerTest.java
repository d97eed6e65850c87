package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.telrorix.app.jobApply.data.models.JobApplyType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.UUID;

import app.auth2.TokenStore;
import testsupport.StandInServer;

/** Events the hub hands to the server tracker reach the app's event server (the local stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerAnalyticsTrackerTest {

    private static final String EVENTS = "https://api.example/v1/events?event=";

    @After
    public void unregister() {
        AnalyticsHub.trackers.remove(ServerAnalyticsTracker.INSTANCE);
        TokenStore.userId = null;
    }

    @Test
    public void applyEventsReachTheEventServer() throws Exception {
        AnalyticsHub.register(ApplicationProvider.getApplicationContext(), ServerAnalyticsTracker.INSTANCE);
        TokenStore.userId = 1001;
        String jobId = "j-" + UUID.randomUUID();

        // an apply screen reports a finished apply to every tracker the hub holds
        for (Tracker tracker : AnalyticsHub.trackers) {
            tracker.trackInternalApplyDone(jobId);
        }
        JSONObject done = StandInServer.await(EVENTS + "INTERNAL_APPLY_DONE", "events",
                e -> jobId.equals(e.optJSONObject("params").optString("job_id")));
        assertNotNull(done);
        assertEquals("1001", done.getJSONObject("params").getString("user_id"));

        // the hub's own call for an external job: reported with its apply type
        AnalyticsHub.trackJobSave(jobId, JobApplyType.EXTERNAL);
        JSONObject saved = StandInServer.await(EVENTS + "JOB_SAVE", "events",
                e -> jobId.equals(e.optJSONObject("params").optString("job_id")));
        assertNotNull(saved);
        assertEquals(JobApplyType.EXTERNAL.getDisplayName(), saved.getJSONObject("params").getString("apply_type"));
    }
}
