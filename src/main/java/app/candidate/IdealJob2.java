/*
 * Immutable response model for a preferred job. It holds a typename, an optional title, a required
 * list of employment types, optional compensation, an optional travel percentage and an optional
 * location preference. The constructor checks the two required references. equals and hashCode
 * cover every field and handle the optional ones null-safely, and the hash and string form are
 * computed on first use and then reused. marshaller writes the fields back in FIELDS order,
 * turning each employment type into its string value and delegating nested objects to their own
 * marshallers.
 */
package app.candidate;

import app.search.filter.EmploymentType;

import com.apollographql.apollo.api.internal.ResponseWriter;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;
import java.util.List;

public final class IdealJob2 {
    /**
     * The fourth argument marks a field optional. Only __typename and employmentType pass false,
     * matching the two null checks in the constructor. marshaller writes by index, so the entries
     * must stay in this order.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("jobTitle", "jobTitle", null, true, Collections.emptyList()), ResponseField.forList("employmentType", "employmentType", null, false, Collections.emptyList()), ResponseField.forObject("compensation", "compensation", null, true, Collections.emptyList()), ResponseField.forInt("travelPercent", "travelPercent", null, true, Collections.emptyList()), ResponseField.forObject("locationPreference", "locationPreference", null, true, Collections.emptyList())};
    public final Compensation compensation;
    /**
     * This is a raw List. marshaller casts its elements to EmploymentType, so any other element
     * type fails with ClassCastException when written.
     */
    public final List employmentType;
    public final String jobTitle;
    public final LocationPreference locationPreference;
    public volatile transient int $hashCode;
    public volatile transient boolean $hashCodeMemoized;
    public volatile transient String $toString;
    public final String typename;
    public final Integer travelPercent;

    public IdealJob2(String typename, String jobTitle, List employmentType, Compensation compensation, Integer travelPercent, LocationPreference locationPreference) {
        if (typename != null) {
            this.typename = typename;
            this.jobTitle = jobTitle;
            // An empty list passes; only null is rejected.
            if (employmentType != null) {
                this.employmentType = employmentType;
                this.compensation = compensation;
                this.travelPercent = travelPercent;
                this.locationPreference = locationPreference;
                return;
            }
            throw new NullPointerException("employmentType == null");
        }
        throw new NullPointerException("__typename == null");
    }

    @Override
    public final boolean equals(Object o) {
        boolean z;
        if (o == this) {
            return true;
        }
        if (o instanceof IdealJob2) {
            IdealJob2 that = (IdealJob2) o;
            if (this.typename.equals(that.typename)) {
                String str = this.jobTitle;
                if (str == null) {
                    z = that.jobTitle == null;
                } else {
                    z = str.equals(that.jobTitle);
                }
                Compensation compensation = this.compensation;
                // Short-circuits on the first mismatch. A null compensation equals only another
                // null compensation.
                if (z && this.employmentType.equals(that.employmentType) && (compensation != null ? compensation.equals(that.compensation) : that.compensation == null)) {
                    Integer num = this.travelPercent;
                    if (num != null ? num.equals(that.travelPercent) : that.travelPercent == null) {
                        LocationPreference locationPreference2 = this.locationPreference;
                        if (locationPreference2 == null) {
                            if (that.locationPreference == null) {
                                return true;
                            }
                        } else if (locationPreference2.equals(that.locationPreference)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Starting from 1000003 and XORing the typename hash gives the same value as
            // typename.hashCode() ^ 1000003, the form Factor2 uses. Each null optional field
            // contributes 0 but still goes through the multiply, so the same content placed in a
            // different field generally hashes differently.
            int h = 1 * 1000003;
            int hashCode = ((((((((((h ^ this.typename.hashCode()) * 1000003) ^ (this.jobTitle == null ? 0 : this.jobTitle.hashCode())) * 1000003) ^ this.employmentType.hashCode()) * 1000003) ^ (this.compensation == null ? 0 : this.compensation.hashCode())) * 1000003) ^ (this.travelPercent == null ? 0 : this.travelPercent.hashCode())) * 1000003) ^ (this.locationPreference == null ? 0 : this.locationPreference.hashCode());
            this.$hashCode = hashCode;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    @Override
    public final String toString() {
        if (this.$toString == null) {
            // Labelled "IdealJob" rather than with the class name; nested objects appear through
            // their own toString.
            this.$toString = "IdealJob{__typename=" + this.typename + ", jobTitle=" + this.jobTitle + ", employmentType=" + this.employmentType + ", compensation=" + this.compensation + ", travelPercent=" + this.travelPercent + ", locationPreference=" + this.locationPreference + "}";
        }
        return this.$toString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.jobTitle);
            // Each item is written as its value string, the same field EnumTypeAdapter.resolve
            // matches against when reading it back.
            writer.writeList(FIELDS[2], (java.util.List<EmploymentType>) this.employmentType, (ResponseWriter.ListWriter<EmploymentType>) (items, listWriter) -> {
                for (EmploymentType item : items) {
                    listWriter.writeString(item.value);
                }
            });
            // Optional objects are passed as a null marshaller and never skipped, so every FIELDS
            // entry gets exactly one write call.
            writer.writeObject(FIELDS[3], this.compensation != null ? this.compensation.marshaller() : null);
            writer.writeInt(FIELDS[4], this.travelPercent);
            writer.writeObject(FIELDS[5], this.locationPreference != null ? this.locationPreference.marshaller() : null);
        };
    }
}
