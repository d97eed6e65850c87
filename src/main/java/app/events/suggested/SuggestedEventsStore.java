/*
 * Keeps a history map of string keys to values, loaded lazily from shared preferences and written
 * back as JSON after every addition. addToHistory loads the history first if needed, puts the
 * entry and saves the whole map under a single preferences key. buildViewPathKey produces hashed
 * keys from a button's text and the class names of the view and its ancestors.
 */
package app.events.suggested;

import android.content.SharedPreferences;
import android.view.View;

import com.facebook.m_2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import crashreport.CrashReporter;
import hierarchy.ViewHierarchy;
import setup.SdkInitializer;
import utility.DataUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SuggestedEventsStore {

    /**
     * Assigned by loadHistory; addToHistory relies on it after that load.
     */
    public static SharedPreferences preferences;

    public static final HashMap history = new HashMap();

    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static void addToHistory(String key, String value) {
        if (CrashReporter.isDisabled(SuggestedEventsStore.class)) {
            return;
        }
        try {
            // If loadHistory fails, loaded stays false and preferences may still be null, so the
            // edit call throws and the throwable goes to CrashReporter.
            if (!loaded.get()) {
                loadHistory();
            }
            history.put(key, value);
            // Saves the entire map every time, not just the new entry; apply writes
            // asynchronously.
            preferences.edit().putString("SUGGESTED_EVENTS_HISTORY", DataUtils.mapToJsonString(history)).apply();
        } catch (Throwable th) {
            CrashReporter.handleException(SuggestedEventsStore.class, th);
        }
    }

    // Hashes the button text together with the class names from the view up to the root
    public static String buildViewPathKey(View view, String button_text) {
        if (CrashReporter.isDisabled(SuggestedEventsStore.class)) {
            return null;
        }
        try {
            JSONObject result = new JSONObject();
            try {
                result.put("text", button_text);
                JSONArray classnameList = new JSONArray();
                // Walks up to the root; for example, a Button inside a LinearLayout inside a
                // FrameLayout gives ["Button","LinearLayout","FrameLayout"].
                while (view != null) {
                    classnameList.put(view.getClass().getSimpleName());
                    view = ViewHierarchy.getParentView(view);
                }
                result.put("classname", classnameList);
            } catch (JSONException e) {
            }
            return DataUtils.hashString(result.toString());
        } catch (Throwable th) {
            CrashReporter.handleException(SuggestedEventsStore.class, th);
            return null;
        }
    }

    public static void loadHistory() {
        if (CrashReporter.isDisabled(SuggestedEventsStore.class)) {
            return;
        }
        try {
            if (loaded.get()) {
                return;
            }
            SdkInitializer.initialize();
            preferences = m_2.h.getSharedPreferences("com.facebook.internal.SUGGESTED_EVENTS_HISTORY", 0);
            // Merges into the existing map rather than replacing it; the stored JSON string, or
            // the default when it is absent, is parsed by DataUtils.jsonStringToMap.
            history.putAll(DataUtils.jsonStringToMap(preferences.getString("SUGGESTED_EVENTS_HISTORY", "")));
            // Marked loaded only after the read succeeds, so a failed load is retried on the next
            // call.
            loaded.set(true);
        } catch (Throwable th) {
            CrashReporter.handleException(SuggestedEventsStore.class, th);
        }
    }
}
