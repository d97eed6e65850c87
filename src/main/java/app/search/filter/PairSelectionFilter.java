package app.search.filter;

import androidx.fragment.app.q0_2;

import app.core.InputValue;
import app.core.Key;

/**
 * Value key over two inputs, compared in order. Both must be non-null, since equals and hashCode
 * call them directly.
 */
public final class PairSelectionFilter implements Key {
    public final InputValue first;
    public final InputValue second;
    /**
     * The cached hash depends only on the final fields, so it never needs refreshing.
     */
    public transient volatile int hashCache;
    public transient volatile boolean hashComputed;

    public PairSelectionFilter(InputValue first, InputValue second) {
        this.first = first;
        this.second = second;
    }

    public final q0_2 createEntry() {
        return new q0_2(11, this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PairSelectionFilter)) {
            return false;
        }
        PairSelectionFilter pairSelectionFilter = (PairSelectionFilter) obj;
        return this.first.equals(pairSelectionFilter.first) && this.second.equals(pairSelectionFilter.second);
    }

    @Override
    public final int hashCode() {
        if (!this.hashComputed) {
            // With field hashes 1 and 2 the hash is (1^1000003)*1000003 ^ 2, and int overflow
            // wraps.
            this.hashCache = (this.first.hashCode() ^ 1000003) * 1000003 ^ this.second.hashCode();
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
