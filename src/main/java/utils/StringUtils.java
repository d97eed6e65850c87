package utils;

import android.text.format.DateUtils;

/** Time-ago text for the profile header ("5 minutes ago", "0 minutes ago"). */
public final class StringUtils {
    private StringUtils() {
    }

    public static String prettyTime(long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
