/*
 * Value key wrapping one nullable string; two keys are equal when their strings compare equal
 * through f0_2.b.
 */
package app.common;

import app.api.Options;

import java.util.Arrays;

import kotlinx.coroutines.f0_2;

public final class ScopeKey implements Options {
    public static final ScopeKey EMPTY;
    public final String value;

    static {
        // EMPTY holds a null value rather than a string.
        EMPTY = new ScopeKey(null);
    }

    public ScopeKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScopeKey)) {
            return false;
        }
        return f0_2.b(this.value, ((ScopeKey) obj).value);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over a single element; for EMPTY, holding null, this gives 31 * 1 + 0 =
        // 31.
        Object[] values = {this.value};
        return Arrays.hashCode(values);
    }
}
