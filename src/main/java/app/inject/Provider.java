/*
 * Lazy holder for a single object made by a create function. ServiceLocator invokes create on the
 * first lookup and caches the result in instance. Equality and hashing look only at create, never
 * at the cached instance.
 */
package app.inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Provider {
    /**
     * Null until the first ServiceLocator.get for this provider, then returned on every later
     * lookup.
     */
    public Object instance;

    public final Function1 create;

    public Provider(Function1 create) {
        this.create = create;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Provider) {
                Provider other = (Provider)o;
                // Two providers sharing one create function are equal even if only one has built
                // its instance.
                if (Intrinsics.areEqual(this.create, other.create)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        Function1 create = this.create;
        return create != null ? create.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Provider(create=" + this.create + ")";
    }
}
