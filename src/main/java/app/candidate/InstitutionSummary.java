/*
 * Immutable response model for an institution summary whose nested location is a Location2. The
 * FIELDS table lists the type name, name and location, and marshaller() writes them in that order
 * through the location's own marshaller. equals and hashCode cover all three values. The hash and
 * the toString text are built on first use and then reused.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;
import java.util.List;

public final class InstitutionSummary {
    public static final ResponseField[] FIELDS;

    static {
        ResponseField[] fieldArray = new ResponseField[3];
        List emptyList = Collections.emptyList();
        // __typename is the only field flagged non-optional, which matches the single constructor
        // null check.
        fieldArray[0] = ResponseField.forString("__typename", "__typename", null, false, emptyList);
        fieldArray[1] = ResponseField.forString("name", "name", null, true, Collections.emptyList());
        fieldArray[2] = ResponseField.forObject("location", "location", null, true, Collections.emptyList());
        FIELDS = fieldArray;
    }
    public final Location2 location;
    public final String name;
    public transient volatile int cachedHashCode;
    /**
     * Needed beside cachedHashCode so that a computed hash of 0 is not mistaken for an empty
     * cache.
     */
    public transient volatile boolean hashCodeComputed;
    public transient volatile String cachedToString;
    public final String typename;

    public InstitutionSummary(String typename, String name, Location2 location) {
        // A null typename would later break equals and hashCode, which dereference it without a
        // check.
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.name = name;
        this.location = location;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstitutionSummary) {
            InstitutionSummary institution2 = (InstitutionSummary) o;
            // Nullable name and location match when both are null; typename uses a plain equals.
            if (this.typename.equals(institution2.typename) && ((this.name == null ? institution2.name == null : this.name.equals(institution2.name)) && (this.location == null ? institution2.location == null : this.location.equals(institution2.location)))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        if (!this.hashCodeComputed) {
            // For example, with a null name the value is ((typename.hashCode() ^ 1000003) *
            // 1000003) * 1000003, and the location hash, or 0, is then XORed in.
            int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.name == null ? 0 : this.name.hashCode())) * 1000003;
            if (this.location != null) {
                i = this.location.hashCode();
            }
            this.cachedHashCode = hashCode ^ i;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        if (this.cachedToString == null) {
            // The label reads Institution, the same text as the Institution class produces, though
            // the class differs.
            this.cachedToString = "Institution{__typename=" + this.typename + ", name=" + this.name + ", location=" + this.location + "}";
        }
        return this.cachedToString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.name);
            // The location is written through its own marshaller, or as null when absent.
            writer.writeObject(FIELDS[2], this.location != null ? this.location.marshaller() : null);
        };
    }
}
