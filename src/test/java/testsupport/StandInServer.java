package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

/**
 * Reads back what the local stand-in server (stubs/server.py, started by the build) has received,
 * through its read-back GET routes, while the app's requests are still under way.
 */
public final class StandInServer {

    private StandInServer() {
    }

    /** GET url and its JSON answer. */
    public static JSONObject get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The first object of the array {@code key} at url that matches, asking again (and letting the
     * main looper run the app's callbacks) until one arrives or five seconds pass; null if none.
     */
    public static JSONObject await(String url, String key, Predicate<JSONObject> match) throws Exception {
        for (int i = 0; i < 100; i++) {
            JSONArray items = get(url).getJSONArray(key);
            for (int j = 0; j < items.length(); j++) {
                if (match.test(items.getJSONObject(j))) {
                    return items.getJSONObject(j);
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }
}
