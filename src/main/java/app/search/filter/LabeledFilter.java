package app.search.filter;

import androidx.fragment.app.q0_2;

import app.core.InputValue;
import app.core.Key;

/**
 * Key over name, label, code and range, all compared. Every field must be non-null, since equals
 * and hashCode call them directly. An empty string is a distinct value from any other.
 */
public final class LabeledFilter implements Key {
    public final String name;
    public final String label;
    public final String code;
    public final InputValue range;
    public transient volatile int hashCache;
    public transient volatile boolean hashComputed;

    public LabeledFilter(String name, String label, String code, InputValue range) {
        this.name = name;
        this.label = label;
        this.code = code;
        this.range = range;
    }

    public final q0_2 createEntry() {
        return new q0_2(16, this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LabeledFilter)) {
            return false;
        }
        LabeledFilter labeledFilter = (LabeledFilter) obj;
        return this.name.equals(labeledFilter.name) && this.label.equals(labeledFilter.label) && this.code.equals(labeledFilter.code) && this.range.equals(labeledFilter.range);
    }

    @Override
    public final int hashCode() {
        if (!this.hashComputed) {
            // The fields are folded in the order name, label, code, range. Each step multiplies by
            // 1000003 before XORing in the next hash, and overflow wraps.
            this.hashCache = (((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.label.hashCode()) * 1000003) ^ this.code.hashCode()) * 1000003 ^ this.range.hashCode();
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
