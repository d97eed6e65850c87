/*
 * An Apollo input object for a location. "municipality" and "region" come from InputValues and are
 * written only when defined. "country" (label) and "unformattedCountry" (code) are always written.
 * equals and hashCode combine all four fields in declaration order, and the hash is cached after
 * the first call.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import app.core.InputValue;

public final class PairLabelFilter implements InputType {
    public final InputValue first;
    public final InputValue second;
    public final String label;
    /**
     * Plain Strings rather than InputValues, so they are always sent and must be non-null for
     * equals and hashCode.
     */
    public final String code;
    public transient volatile int hashCache;
    public transient volatile boolean hashComputed;

    public PairLabelFilter(InputValue first, InputValue second, String label, String code) {
        this.first = first;
        this.second = second;
        this.label = label;
        this.code = code;
    }

    public final InputFieldMarshaller marshaller() {
        return w -> {
            if (this.first.defined) {
                w.writeString("municipality", (String) this.first.value);
            }
            if (this.second.defined) {
                w.writeString("region", (String) this.second.value);
            }
            // The required keys follow the optional ones, so the write order is municipality,
            // region, country, unformattedCountry, with the first two skipped when undefined.
            w.writeString("country", this.label);
            w.writeString("unformattedCountry", this.code);
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PairLabelFilter)) {
            return false;
        }
        PairLabelFilter pairLabelFilter = (PairLabelFilter) obj;
        return this.first.equals(pairLabelFilter.first) && this.second.equals(pairLabelFilter.second) && this.label.equals(pairLabelFilter.label) && this.code.equals(pairLabelFilter.code);
    }

    @Override
    public final int hashCode() {
        if (!this.hashComputed) {
            this.hashCache = (((((this.first.hashCode() ^ 1000003) * 1000003) ^ this.second.hashCode()) * 1000003) ^ this.label.hashCode()) * 1000003 ^ this.code.hashCode();
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
