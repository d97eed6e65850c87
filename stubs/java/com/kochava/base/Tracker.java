// Stand-in for the Kochava attribution SDK (com.kochava.base.Tracker), which no registry serves.
// Only the members the app calls; configure keeps the configuration, sendEvent does nothing.
package com.kochava.base;

import android.content.Context;

public final class Tracker {
    public static final int LOG_LEVEL_INFO = 3;

    private static Configuration configuration;

    private Tracker() {
    }

    public static void configure(Configuration configuration) {
        Tracker.configuration = configuration;
    }

    public static void sendEvent(String eventName, String eventData) {
    }

    public static final class Configuration {
        private final Context context;
        private String appGuid;
        private int logLevel;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }
}
