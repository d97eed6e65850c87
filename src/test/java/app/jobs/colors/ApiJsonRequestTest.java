/*
 * Sends ApiJsonRequest through a real Volley queue with an overridden Authorization header and
 * checks which listener gets the outcome. send adds the request, then pumps the main looper until
 * one of the two references is set or 20 seconds pass.
 */
package app.jobs.colors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The save and apply screens tell an expired token from other failures by the error's text
 * ("invalid_token", "401"); ApiJsonRequest is what puts the server's answer there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiJsonRequestTest {

    /**
     * The listeners are method references that set these, and the polling loop and assertions read
     * them; JUnit creates a new test instance for each test, so both start empty.
     */
    private final AtomicReference<JSONObject> answer = new AtomicReference<>();
    private final AtomicReference<VolleyError> failure = new AtomicReference<>();

    private void send(RequestQueue queue, int method, String url, JSONObject body, final String token)
            throws InterruptedException {
        // The anonymous subclass replaces getHeaders, so the request carries only this Bearer
        // header.
        queue.add(new ApiJsonRequest(method, url, body, answer::set, failure::set) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        });
        // Volley delivers results through the main looper, which Robolectric runs only when idled,
        // so the loop idles it until an answer arrives; on timeout it returns quietly and the
        // assertions fail.
        long end = System.currentTimeMillis() + 20000;
        while (answer.get() == null && failure.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void rejectedTokenReachesTheListenerAsTheServersText() throws Exception {
        RequestQueue queue = Volley.newRequestQueue(ApplicationProvider.getApplicationContext());
        JSONObject body = new JSONObject().put("jobId", "j-101").put("jobTitle", "Android Developer");
        // Method 1 is Volley's POST.
        send(queue, 1, "https://jobs-api.example/people/1001/savedJobs", body, "expired-token");

        assertNull(answer.get());
        assertNotNull(failure.get());
        // The failure's message carries the server's text, which is how the screens recognise a
        // rejected token.
        assertTrue(failure.get().getMessage(), failure.get().getMessage().contains("invalid_token"));
        queue.stop();
    }

    @Test
    public void acceptedRequestDeliversTheJsonAnswer() throws Exception {
        RequestQueue queue = Volley.newRequestQueue(ApplicationProvider.getApplicationContext());
        // Method 0 is GET, with no body and an empty token.
        send(queue, 0, "https://api.jobboard.example/jobs/j-101", null, "");

        assertNull(failure.get());
        assertEquals("j-101", answer.get().getString("id"));
        queue.stop();
    }
}
