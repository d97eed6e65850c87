/*
 * An Apollo input object with three optional fields taken from InputValues: an integer
 * "yearsExperience", a "workAuthorization" string taken from a WorkAuthorization's key, and a
 * boolean "securityClearance". Each is written only when defined, and equals and hashCode cover
 * all three.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import app.core.InputValue;

public final class TripleSelectionFilter implements InputType {
    public final InputValue first;
    public final InputValue second;
    public final InputValue third;
    public transient volatile int hashCache;
    public transient volatile boolean hashComputed;

    public TripleSelectionFilter(InputValue first, InputValue second, InputValue third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final InputFieldMarshaller marshaller() {
        return w -> {
            if (this.first.defined) {
                w.writeInt("yearsExperience", (Integer) this.first.value);
            }
            if (this.second.defined) {
                // The WorkAuthorization value is sent as its key string. A defined null value
                // writes null.
                w.writeString("workAuthorization", this.second.value != null ? ((WorkAuthorization) this.second.value).key : null);
            }
            if (this.third.defined) {
                // Cast to Boolean, so a defined value must be a Boolean or null.
                w.writeBoolean("securityClearance", (Boolean) this.third.value);
            }
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TripleSelectionFilter)) {
            return false;
        }
        TripleSelectionFilter tripleSelectionFilter = (TripleSelectionFilter) obj;
        return this.first.equals(tripleSelectionFilter.first) && this.second.equals(tripleSelectionFilter.second) && this.third.equals(tripleSelectionFilter.third);
    }

    @Override
    public final int hashCode() {
        if (!this.hashComputed) {
            // Combines first, second and third in that order, with 1000003 as both the xor seed
            // and the multiplier. The result is cached after the first call.
            this.hashCache = ((((this.first.hashCode() ^ 1000003) * 1000003) ^ this.second.hashCode()) * 1000003) ^ this.third.hashCode();
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
