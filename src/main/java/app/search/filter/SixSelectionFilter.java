/*
 * An Apollo input object for contact details. It has five optional strings, "firstName",
 * "lastName", "email", "areaCode" and "phoneNumber", and an optional nested "location" built by
 * TripleKey's marshaller. Each field is an InputValue written only when defined, so a caller can
 * leave a field out or send it as null. equals compares all six fields, and hashCode caches one
 * combined value.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import app.core.InputValue;

public final class SixSelectionFilter implements InputType {
    public final InputValue first;
    public final InputValue second;
    public final InputValue third;
    public final InputValue fourth;
    public final InputValue fifth;
    public final InputValue sixth;
    public transient volatile int hashCache;
    public transient volatile boolean hashComputed;

    public SixSelectionFilter(InputValue first, InputValue second, InputValue third, InputValue fourth, InputValue fifth, InputValue sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public final InputFieldMarshaller marshaller() {
        return w -> {
            if (this.first.defined) {
                // The same String cast applies to each of the first five values, so a defined
                // value must be a String or null.
                w.writeString("firstName", (String) this.first.value);
            }
            if (this.second.defined) {
                w.writeString("lastName", (String) this.second.value);
            }
            if (this.third.defined) {
                w.writeString("email", (String) this.third.value);
            }
            if (this.fourth.defined) {
                w.writeString("areaCode", (String) this.fourth.value);
            }
            if (this.fifth.defined) {
                w.writeString("phoneNumber", (String) this.fifth.value);
            }
            if (this.sixth.defined) {
                // A defined location with a null value writes null for "location" instead of
                // calling a marshaller. A non-null value must be a TripleKey.
                w.writeObject("location", this.sixth.value != null ? ((TripleKey) this.sixth.value).marshaller() : null);
            }
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SixSelectionFilter)) {
            return false;
        }
        SixSelectionFilter sixSelectionFilter = (SixSelectionFilter) obj;
        return this.first.equals(sixSelectionFilter.first) && this.second.equals(sixSelectionFilter.second) && this.third.equals(sixSelectionFilter.third) && this.fourth.equals(sixSelectionFilter.fourth) && this.fifth.equals(sixSelectionFilter.fifth) && this.sixth.equals(sixSelectionFilter.sixth);
    }

    @Override
    public final int hashCode() {
        if (!this.hashComputed) {
            // Folds the six hashes in order: start with first xor 1000003, then repeatedly
            // multiply by 1000003 and xor in the next hash. int overflow wraps.
            this.hashCache = ((((((((((this.first.hashCode() ^ 1000003) * 1000003) ^ this.second.hashCode()) * 1000003) ^ this.third.hashCode()) * 1000003) ^ this.fourth.hashCode()) * 1000003) ^ this.fifth.hashCode()) * 1000003) ^ this.sixth.hashCode();
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
