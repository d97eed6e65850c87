package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import testsupport.StandInServer;

/**
 * The app registers the server tracker with its other trackers (DiceApp): what the screens report
 * through either hub, jobs.analytics.AnalyticsHelper or analytics.AnalyticsHub, reaches the app's
 * event server (the local stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAnalyticsTrackerTest {

    private static final String EVENTS = "https://api.example/v1/events?event=";

    private static JSONObject received(String event, String jobId) throws Exception {
        return StandInServer.await(EVENTS + event, "events", e -> jobId.equals(e.optJSONObject("params").optString("job_id")));
    }

    @Test
    public void aJobViewASaveAndASignInReachTheEventServer() throws Exception {
        String jobId = "j-" + UUID.randomUUID();

        // what the job details screen and log in report
        AnalyticsHelper.trackJobDetailView(jobId, null);
        assertNotNull(received("JOB_DETAIL_VIEW", jobId));
        AnalyticsHelper.trackJobSave(jobId, JobApplyType.INTERNAL);
        JSONObject saved = received("JOB_SAVE", jobId);
        assertEquals(JobApplyType.INTERNAL.getDisplayName(), saved.getJSONObject("params").getString("apply_type"));
        long before = System.currentTimeMillis();
        AnalyticsHelper.trackLogin("1001");
        assertNotNull(StandInServer.await(EVENTS + "LOGIN", "events", e -> e.optLong("timestamp") >= before));

        // the Java hub's screens (an apply screen's save of an external job) reach the same tracker
        String external = "j-" + UUID.randomUUID();
        AnalyticsHub.trackJobSave(external, JobApplyType.EXTERNAL);
        assertEquals(JobApplyType.EXTERNAL.getDisplayName(),
                received("JOB_SAVE", external).getJSONObject("params").getString("apply_type"));
    }
}
