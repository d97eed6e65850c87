/*
 * Its static initializer makes sure one EventQueue, one AppHelper of kind 0 and one MessagingApi
 * built from those two exist, creating each only if its slot is empty, and keeps the MessagingApi
 * as monitor. parseSampleRates then fills the shared map of sample rates from a JSON config.
 */
package app.media;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SampleRates {
    public static final HashMap sampleRateMap;
    public static boolean enabled;
    public static final MessagingApi monitor;

    static {
        new Random();
        EventQueue previousQueue = EventQueue.instance;
        EventQueue eventQueue;
        // Each check-and-create runs under that class's lock, so concurrent initializers end up
        // sharing the same instance.
        synchronized (EventQueue.class) {
            if (EventQueue.instance == null) {
                EventQueue.instance = new EventQueue();
            }
            eventQueue = EventQueue.instance;
        }
        AppHelper appHelper;
        synchronized (AppHelper.class) {
            if (AppHelper.instance == null) {
                AppHelper.instance = new AppHelper(0);
            }
            appHelper = AppHelper.instance;
        }
        Integer defaultLimit = MessagingApi.DEFAULT_LIMIT;
        MessagingApi messagingApi;
        synchronized (MessagingApi.class) {
            if (MessagingApi.instance == null) {
                MessagingApi.instance = new MessagingApi(eventQueue, appHelper);
            }
            messagingApi = MessagingApi.instance;
        }
        monitor = messagingApi;
        sampleRateMap = new HashMap();
    }

    public static void parseSampleRates(JSONObject config) {
        try {
            // Reads monitoring_config.sample_rates; a missing object or array throws
            // JSONException, which the catch swallows, leaving the map as it was.
            JSONArray sampleRates = config.getJSONObject("monitoring_config").getJSONArray("sample_rates");
            for (int i = 0; i < sampleRates.length(); i++) {
                JSONObject entry = sampleRates.getJSONObject(i);
                String key = entry.getString("key");
                int value = entry.getInt("value");
                // The "default" entry is skipped; e.g.
                // [{"key":"a","value":5},{"key":"default","value":1}] adds only a=5. A repeated
                // key keeps its last value, and a bad entry stops the loop with earlier entries
                // kept.
                if (!"default".equals(key)) {
                    sampleRateMap.put(key, Integer.valueOf(value));
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
