/*
 * The fixed set is joined once, at construction. Each getUserAgent call reads the store's current
 * versions, so later registrations appear without rebuilding this object.
 */
package libraries;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds a user agent string from a fixed set of {@link LibraryVersion}
 * objects and the versions registered in a {@link LibraryVersionStore}.
 */
public final class LibraryVersionList {
    public final String versionString;
    public final LibraryVersionStore store;

    public LibraryVersionList(final Set set, final LibraryVersionStore store) {
        this.versionString = joinVersions(set);
        this.store = store;
    }

    /**
     * Formats each entry as name/version with single spaces between entries, in the set's
     * iteration order. Example: (a, 1) and (b, 2) give "a/1 b/2", and an empty set gives "".
     */
    public static String joinVersions(final Set set) {
        final StringBuilder sb = new StringBuilder();
        final Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            final LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getUserAgent() {
        final LibraryVersionStore store = this.store;
        final Set unmodifiableSet;
        synchronized (store.versions) {
            unmodifiableSet = Collections.unmodifiableSet(store.versions);
        }
        final boolean empty = unmodifiableSet.isEmpty();
        final String versionString = this.versionString;
        // With no registered versions, the fixed string is returned unchanged, with no trailing
        // space.
        if (empty) {
            return versionString;
        }
        final StringBuilder append = new StringBuilder().append(versionString).append(' ');
        final Set registeredVersions;
        synchronized (store.versions) {
            registeredVersions = Collections.unmodifiableSet(store.versions);
        }
        // Example: the fixed string "a/1" and a store entry (c, 3) give "a/1 c/3".
        return append.append(joinVersions(registeredVersions)).toString();
    }
}
