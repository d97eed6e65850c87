/*
 * An Apollo input object written as one item of ValueListFilter's "employmentHistory" list. Three
 * plain strings are always written, as "jobTitle", "employerName" and "startMonthYear".
 * "endMonthYear" is written only when the range InputValue is defined. equals and hashCode cover
 * all four fields.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import app.core.InputValue;

public final class LabeledFilter implements InputType {
    /**
     * name, label and code are dereferenced by equals and hashCode, so they must be non-null for
     * those calls. The marshaller writes them without any check.
     */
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

    public final InputFieldMarshaller marshaller() {
        return w -> {
            w.writeString("jobTitle", this.name);
            w.writeString("employerName", this.label);
            w.writeString("startMonthYear", this.code);
            // This is the only optional field: when undefined the key is left out, and when
            // defined the value is cast to String, possibly null, and written.
            if (this.range.defined) {
                w.writeString("endMonthYear", (String) this.range.value);
            }
        };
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
            this.hashCache = (((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.label.hashCode()) * 1000003) ^ this.code.hashCode()) * 1000003 ^ this.range.hashCode();
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
