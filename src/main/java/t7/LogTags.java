package t7;

import android.util.Log;
import com.telrorix.app.extensions.AnyExtensionsKt;

/** Log tags of the app: the caller's simple class name, cut to Android's 23 characters (Any.TAG). */
public final class LogTags {
    private LogTags() {
    }

    public static String tag(Object owner) {
        return AnyExtensionsKt.getTAG(owner);
    }

    public static String tagFor(Object owner) {
        return AnyExtensionsKt.getTAG(owner);
    }

    public static String tagOf(Object owner) {
        return AnyExtensionsKt.getTAG(owner);
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
