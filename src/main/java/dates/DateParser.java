/*
 * Parses timestamps as UTC with a fresh format per call, so callers share no SimpleDateFormat;
 * text after the seconds, such as a trailing Z, is ignored.
 */
package dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Reads the ISO-8601 UTC timestamps the profile service sends ("2025-05-01T00:00:00Z"). */
public final class DateParser {
    private DateParser() {
    }

    public static Date parse(String text) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(text);
    }
}
