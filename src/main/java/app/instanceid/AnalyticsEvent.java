package app.instanceid;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One event for the app's own event server: its name and parameters in the order added. Urgent
 * events are sent before the others waiting.
 */
public final class AnalyticsEvent {
    public final String name;
    public final Map<String, String> parameters = new LinkedHashMap<>();
    public boolean urgent;
    public final long timestamp = System.currentTimeMillis();

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    /**
     * A later value for the same key replaces the earlier one; null values are kept.
     */
    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }
}
