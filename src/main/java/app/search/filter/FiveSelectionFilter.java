/*
 * An Apollo input object with five optional fields. Each is an InputValue written only when its
 * defined flag is set: a job title string, a list of EmploymentType values, a nested
 * PairSelectionFilter for compensation, an integer travel percent and a nested PairKey location
 * preference. equals compares all five InputValues, and hashCode caches a combined hash of them.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import java.util.List;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import app.core.InputValue;

public final class FiveSelectionFilter implements InputType {
    public final InputValue first;
    public final InputValue second;
    public final InputValue third;
    public final InputValue fourth;
    public final InputValue fifth;
    public transient volatile int hashCache;
    public transient volatile boolean hashComputed;

    public FiveSelectionFilter(InputValue first, InputValue second, InputValue third, InputValue fourth, InputValue fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public final InputFieldMarshaller marshaller() {
        return w -> {
            // An undefined InputValue leaves its key out entirely, while a defined one whose value
            // is null still writes the key. For the list and the nested objects, null is passed
            // explicitly instead of building a writer.
            if (this.first.defined) {
                w.writeString("jobTitle", (String) this.first.value);
            }
            if (this.second.defined) {
                // The value is treated as a List whose items are each cast to EmploymentType, so
                // any other item type throws ClassCastException during marshalling.
                w.writeList("employmentType", this.second.value != null ? (com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter) listWriter -> {
                    for (Object item : (List) this.second.value) {
                        listWriter.writeString(((EmploymentType) item).value);
                    }
                } : null);
            }
            if (this.third.defined) {
                w.writeObject("compensation", this.third.value != null ? ((PairSelectionFilter) this.third.value).marshaller() : null);
            }
            if (this.fourth.defined) {
                // Cast to Integer, so a defined travelPercent must hold an Integer or null.
                w.writeInt("travelPercent", (Integer) this.fourth.value);
            }
            if (this.fifth.defined) {
                w.writeObject("locationPreference", this.fifth.value != null ? ((PairKey) this.fifth.value).marshaller() : null);
            }
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FiveSelectionFilter)) {
            return false;
        }
        FiveSelectionFilter fiveSelectionFilter = (FiveSelectionFilter) obj;
        return this.first.equals(fiveSelectionFilter.first) && this.second.equals(fiveSelectionFilter.second) && this.third.equals(fiveSelectionFilter.third) && this.fourth.equals(fiveSelectionFilter.fourth) && this.fifth.equals(fiveSelectionFilter.fifth);
    }

    @Override
    public final int hashCode() {
        if (!this.hashComputed) {
            // Folds the hashes in field order, first to fifth: start with first xor 1000003, then
            // multiply by 1000003 and xor in the next hash. int overflow wraps.
            this.hashCache = ((((((((this.first.hashCode() ^ 1000003) * 1000003) ^ this.second.hashCode()) * 1000003) ^ this.third.hashCode()) * 1000003) ^ this.fourth.hashCode()) * 1000003) ^ this.fifth.hashCode();
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
