package com.evdenor.manager;

import android.util.Log;

/**
 * INTERNAL-USE ONLY. LOG APIs for this SDK.
 */
public final class PIOLogger {

    private PIOLogger() {

    }

    /**
     * Both settings are static and apply to every log call in the SDK.
     */
    private static boolean IS_ENABLED = true;
    /*** DEFAULT:- Log.INFO */
    private static int LOGGING_LEVEL = Log.INFO;

    /**
     * Switch ON or OFF logging with this method
     *
     * @param enabled switch on (true) or off (false) logging output.
     */
    public static void setLoggingEnabled(boolean enabled) {
        IS_ENABLED = enabled;
    }

    /***
     * Set Logging Level for this SDK.
     *
     * @param loggingLevel Constants can be found in {@link android.util.Log}
     */
    public static void setLoggingLevel(int loggingLevel) {
        // Messages below this priority are dropped, e.g. INFO (4) drops VERBOSE (2) and DEBUG (3).
        LOGGING_LEVEL = loggingLevel;
    }

    /**
     * Send a {@link Log#VERBOSE} log message.
     *
     * @param objects The objects to log.
     * @return The number of bytes written.
     */
    public static int v(Object... objects) {
        return println(Log.VERBOSE, objects);
    }

    /**
     * Send a {@link Log#DEBUG} log message.
     * @param objects The objects to log.
     * @return The number of bytes written.
     */
    public static int d(Object... objects) {
        return println(Log.DEBUG, objects);
    }

    /**
     * Send a {@link Log#INFO} log message.
     * @param objects The objects to log.
     * @return The number of bytes written.
     */
    public static int i(Object... objects) {
        return println(Log.INFO, objects);
    }

    /**
     * Send a {@link Log#WARN} log message.
     * @param objects The objects to log.
     * @return The number of bytes written.
     */
    public static int w(Object... objects) {
        return println(Log.WARN, objects);
    }

    /**
     * Send an {@link Log#ERROR} log message.
     * @param objects The objects to log.
     * @return The number of bytes written.
     */
    public static int e(Object... objects) {
        return println(Log.ERROR, objects);
    }

    private static final String TAG = "evdenor";

    /**
     * Returns 0 when the message is filtered out, otherwise whatever Log.println returns.
     */
    private static int println(int priority, Object... objects){
        if(!IS_ENABLED || LOGGING_LEVEL > priority){
            return 0;
        }

        // Objects are joined with no separator, so callers add their own spaces.
        StringBuilder builder = new StringBuilder();
        for (Object o : objects) {
            // A null element is appended as "null".
            builder.append(o);
        }
        return Log.println(priority, TAG, builder.toString());
    }
}
