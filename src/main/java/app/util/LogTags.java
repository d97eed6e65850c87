package app.util;

import com.telrorix.app.extensions.AnyExtensionsKt;

/** Log tags of the app: the caller's simple class name, cut to Android's 23 characters (Any.TAG). */
public final class LogTags {
    private LogTags() {
    }

    public static String tagFor(Object owner) {
        return AnyExtensionsKt.getTAG(owner);
    }

    public static String tagOf(Object owner) {
        return AnyExtensionsKt.getTAG(owner);
    }
}
