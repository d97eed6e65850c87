package app.search.filter;

import androidx.fragment.app.q0_2;

import app.core.Key;

import java.util.List;

/**
 * Key over a list, equal when the lists are equal element by element in order. The list must not
 * change once hashed, because the cached hash is never refreshed.
 */
public final class ValueListFilter implements Key {
    public final List items;
    public transient volatile int hashCache;
    public transient volatile boolean hashComputed;

    public ValueListFilter(List items) {
        this.items = items;
    }

    public final q0_2 createEntry() {
        return new q0_2(15, this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueListFilter)) {
            return false;
        }
        return this.items.equals(((ValueListFilter) obj).items);
    }

    @Override
    public final int hashCode() {
        if (!this.hashComputed) {
            // For example, an empty list hashes to 1, giving 1 ^ 1000003 = 1000002.
            this.hashCache = this.items.hashCode() ^ 1000003;
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
