package text;

/**
 * The null-or-empty check the app calls. Kotlin's isNullOrEmpty is inline-only, so Java cannot
 * call it on kotlin.text.StringsKt.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null or "" (Kotlin isNullOrEmpty). */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
