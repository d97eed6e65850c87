package strings;

import kotlin.text.StringsKt;

/** Java spellings of kotlin.text string functions the app calls. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean areEqual(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** The third argument is the Kotlin default mask: search back from the end, case-sensitive. */
    public static int lastIndexOf(CharSequence text, String other, int defaults) {
        return StringsKt.lastIndexOf(text, other, StringsKt.getLastIndex(text), false);
    }

    /** Pads the text on the left with '0' to the given length (padStart). */
    public static String fitToLength(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }
}
