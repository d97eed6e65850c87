/*
 * An Apollo input object that FiveSelectionFilter nests under "compensation". It holds an optional
 * integer "annualSalary" and an optional double "hourlyRate", each written only when its
 * InputValue is defined.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import app.core.InputValue;

public final class PairSelectionFilter implements InputType {
    public final InputValue first;
    public final InputValue second;
    public transient volatile int hashCache;
    public transient volatile boolean hashComputed;

    public PairSelectionFilter(InputValue first, InputValue second) {
        this.first = first;
        this.second = second;
    }

    public final InputFieldMarshaller marshaller() {
        return w -> {
            if (this.first.defined) {
                // The casts are to Integer and Double, so an Integer stored for hourlyRate, or a
                // Double for annualSalary, throws ClassCastException.
                w.writeInt("annualSalary", (Integer) this.first.value);
            }
            if (this.second.defined) {
                w.writeDouble("hourlyRate", (Double) this.second.value);
            }
        };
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
            // Worked example: with both InputValue hashes at 0 this is (0 ^ 1000003) * 1000003 ^
            // 0, and 1000003 * 1000003 wraps in int arithmetic to -721379959.
            this.hashCache = (this.first.hashCode() ^ 1000003) * 1000003 ^ this.second.hashCode();
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
