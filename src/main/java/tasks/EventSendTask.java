/*
 * Posts one analytics event as JSON to the URL in the analytics_events_url string resource, and
 * logs any failure instead of rethrowing it. Tasks are Comparable, so a priority queue orders them
 * by priority number ascending and then by creation order, using a process-wide counter. Each run
 * builds the body, opens a fresh connection with 20-second connect and read timeouts, writes the
 * body, reads the status and always disconnects.
 */
package tasks;

import android.content.Context;
import android.util.Log;

import com.telrorix.app.jobs.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.instanceid.AnalyticsEvent;

/**
 * Sends one event to the app's event server: POST `analytics_events_url` with JSON
 * {"event", "timestamp", "params": {...}}. A failed send is logged and dropped.
 */
public final class EventSendTask implements Runnable, Comparable<EventSendTask> {
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final int TIMEOUT_MILLIS = 20000;

    private final AnalyticsEvent event;
    private final Context context;
    private final int priority;
    /**
     * Taken at construction, so among equal priorities the task created first compares smaller.
     * For example, two priority 1 tasks with sequence 7 and 8 run 7 first.
     */
    private final long sequence = SEQUENCE.getAndIncrement();

    public EventSendTask(AnalyticsEvent event, Context context, int priority) {
        this.event = event;
        // Keeping the application context where one exists avoids holding an activity alive while
        // the task waits in a queue.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.priority = priority;
    }

    @Override
    public int compareTo(EventSendTask other) {
        int byPriority = Integer.compare(priority, other.priority);
        return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            JSONObject params = new JSONObject();
            for (Map.Entry<String, String> entry : event.parameters.entrySet()) {
                // Null parameter values are stored as JSON null, because JSONObject.put with a
                // null value removes the key instead of storing it.
                params.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
            byte[] body = new JSONObject()
                    .put("event", event.name)
                    .put("timestamp", event.timestamp)
                    .put("params", params)
                    .toString().getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(context.getString(R.string.analytics_events_url)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = connection.getOutputStream()) {
                os.write(body);
            }
            // Statuses of 300 or above, redirects included, are only logged as refused. Neither
            // this path nor the catch below retries the send.
            int code = connection.getResponseCode();
            if (code >= 300) {
                Log.w("EventSendTask", event.name + " refused: " + code);
            }
        } catch (JSONException | java.io.IOException e) {
            Log.w("EventSendTask", event.name + " not sent: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
