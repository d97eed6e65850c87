/*
 * Response data for an education update. The static FIELDS table declares one required list field
 * whose arguments bind candidateId and educationInput to the operation variables candidateId and
 * education. The constructor rejects a null list. equals and hashCode use only that list, caching
 * the hash and string. marshaller() writes each list item through its own marshaller.
 */
package app.candidate;

import com.apollographql.apollo.api.Operation;

import com.apollographql.apollo.api.internal.ResponseWriter;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UpdateEducationData implements Operation.Data {
    public static final ResponseField[] FIELDS;

    static {
        ResponseField[] fieldArray = new ResponseField[1];
        // LinkedHashMap keeps argument insertion order, so candidateId comes before
        // educationInput.
        Map hashMap = new LinkedHashMap(2);
        Map hashMap2 = new LinkedHashMap(2);
        hashMap2.put("kind", "Variable");
        hashMap2.put("variableName", "candidateId");
        hashMap.put("candidateId", Collections.unmodifiableMap(hashMap2));
        // A fresh map is created here so the first argument map, already wrapped and stored, is
        // not overwritten.
        hashMap2 = new LinkedHashMap(2);
        hashMap2.put("kind", "Variable");
        hashMap2.put("variableName", "education");
        hashMap.put("educationInput", Collections.unmodifiableMap(hashMap2));
        // The false flag makes updateEducation required, matching the constructor's null check.
        fieldArray[0] = ResponseField.forList("updateEducation", "updateEducation", Collections.unmodifiableMap(hashMap), false, Collections.emptyList());
        FIELDS = fieldArray;
    }
    public final List updateEducation;
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeComputed;
    public transient volatile String cachedToString;

    public UpdateEducationData(List updateEducation) {
        // equals and hashCode call methods on the list, so null is refused up front.
        if (updateEducation == null) {
            throw new NullPointerException("updateEducation == null");
        }
        this.updateEducation = updateEducation;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateEducationData) {
            return this.updateEducation.equals(((UpdateEducationData) o).updateEducation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!this.hashCodeComputed) {
            // For example, an empty list has hashCode 1, so the cached value is 1 ^ 1000003 =
            // 1000002.
            this.cachedHashCode = this.updateEducation.hashCode() ^ 1000003;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        if (this.cachedToString == null) {
            this.cachedToString = "Data{updateEducation=" + this.updateEducation + "}";
        }
        return this.cachedToString;
    }

    @Override
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            // Items must be Education2 or the loop throws ClassCastException; each one writes its
            // own fields as a nested object.
            writer.writeList(FIELDS[0], (java.util.List<Education2>) this.updateEducation, (ResponseWriter.ListWriter<Education2>) (items, listWriter) -> {
                for (Education2 item : items) {
                    listWriter.writeObject(item.marshaller());
                }
            });
        };
    }
}
