/*
 * Immutable response model for an ideal-job object. The static FIELDS table describes its six
 * GraphQL fields, and the constructor rejects null for the two required ones. equals, hashCode and
 * toString use every field, with hashCode and toString computed once and cached. marshaller()
 * writes the fields back in FIELDS order, turning each employment type into its string value.
 */
package app.candidate;

import app.search.filter.EmploymentType;

import com.apollographql.apollo.api.internal.ResponseWriter;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;
import java.util.List;

public final class IdealJob {
    /**
     * Array positions are used directly by marshaller(), so reordering entries changes which field
     * each value is written under.
     */
    public static final ResponseField[] FIELDS;

    static {
        ResponseField[] fieldArray = new ResponseField[6];
        List emptyList = Collections.emptyList();
        // The fourth argument marks a field optional; only __typename and employmentType are false
        // here, matching the two null checks in the constructor.
        fieldArray[0] = ResponseField.forString("__typename", "__typename", null, false, emptyList);
        fieldArray[1] = ResponseField.forString("jobTitle", "jobTitle", null, true, Collections.emptyList());
        fieldArray[2] = ResponseField.forList("employmentType", "employmentType", null, false, Collections.emptyList());
        fieldArray[3] = ResponseField.forObject("compensation", "compensation", null, true, Collections.emptyList());
        fieldArray[4] = ResponseField.forInt("travelPercent", "travelPercent", null, true, Collections.emptyList());
        fieldArray[5] = ResponseField.forObject("locationPreference", "locationPreference", null, true, Collections.emptyList());
        FIELDS = fieldArray;
    }
    public final Compensation2 compensation;
    public final List employmentType;
    public final String jobTitle;
    public final LocationPreference2 locationPreference;
    public final Integer travelPercent;
    /**
     * The separate boolean lets a hash of exactly 0 count as cached. Concurrent first callers may
     * each compute it, but they store the same value.
     */
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeComputed;
    public transient volatile String cachedToString;
    public final String typename;

    public IdealJob(String typename, String jobTitle, List employmentType, Compensation2 compensation, Integer travelPercent, LocationPreference2 locationPreference) {
        // typename and employmentType are dereferenced without null checks in equals and hashCode,
        // so they must be non-null here.
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.jobTitle = jobTitle;
        if (employmentType == null) {
            throw new NullPointerException("employmentType == null");
        }
        this.employmentType = employmentType;
        this.compensation = compensation;
        this.travelPercent = travelPercent;
        this.locationPreference = locationPreference;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IdealJob) {
            IdealJob updateIdealJob = (IdealJob) o;
            // The four nullable fields are compared as equal when both sides are null; the list
            // comparison relies on List.equals, so element order matters.
            if (this.typename.equals(updateIdealJob.typename) && ((this.jobTitle == null ? updateIdealJob.jobTitle == null : this.jobTitle.equals(updateIdealJob.jobTitle)) && this.employmentType.equals(updateIdealJob.employmentType) && ((this.compensation == null ? updateIdealJob.compensation == null : this.compensation.equals(updateIdealJob.compensation)) && ((this.travelPercent == null ? updateIdealJob.travelPercent == null : this.travelPercent.equals(updateIdealJob.travelPercent)) && (this.locationPreference == null ? updateIdealJob.locationPreference == null : this.locationPreference.equals(updateIdealJob.locationPreference)))))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        if (!this.hashCodeComputed) {
            // Each field's hash is XORed in and then multiplied by 1000003, with null counting as
            // 0. For example, the chain starts as (typename.hashCode() ^ 1000003) * 1000003, so
            // the same values in different fields give different results.
            int hashCode = (((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.jobTitle == null ? 0 : this.jobTitle.hashCode())) * 1000003) ^ this.employmentType.hashCode()) * 1000003) ^ (this.compensation == null ? 0 : this.compensation.hashCode())) * 1000003) ^ (this.travelPercent == null ? 0 : this.travelPercent.hashCode())) * 1000003;
            // The last field is XORed in without a final multiply.
            if (this.locationPreference != null) {
                i = this.locationPreference.hashCode();
            }
            this.cachedHashCode = hashCode ^ i;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        if (this.cachedToString == null) {
            // The rendered label is UpdateIdealJob rather than the class name.
            this.cachedToString = "UpdateIdealJob{__typename=" + this.typename + ", jobTitle=" + this.jobTitle + ", employmentType=" + this.employmentType + ", compensation=" + this.compensation + ", travelPercent=" + this.travelPercent + ", locationPreference=" + this.locationPreference + "}";
        }
        return this.cachedToString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.jobTitle);
            // Each element is written as its value string, so the list must hold only
            // EmploymentType items or the loop throws ClassCastException.
            writer.writeList(FIELDS[2], (java.util.List<EmploymentType>) this.employmentType, (ResponseWriter.ListWriter<EmploymentType>) (items, listWriter) -> {
                for (EmploymentType item : items) {
                    listWriter.writeString(item.value);
                }
            });
            // A null nested object is written as a null field rather than skipped.
            writer.writeObject(FIELDS[3], this.compensation != null ? this.compensation.marshaller() : null);
            writer.writeInt(FIELDS[4], this.travelPercent);
            writer.writeObject(FIELDS[5], this.locationPreference != null ? this.locationPreference.marshaller() : null);
        };
    }
}
