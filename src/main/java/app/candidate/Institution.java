/*
 * Immutable response model for an institution: a type name, an optional name and an optional
 * nested location. The static FIELDS table gives the GraphQL field for each value, and
 * marshaller() writes them in that order, delegating to the location's own marshaller. equals,
 * hashCode and toString use all three values; the hash and string are computed once and cached in
 * transient volatile fields.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;
import java.util.List;

public final class Institution {
    public static final ResponseField[] FIELDS;

    static {
        // Only __typename is marked required; name and location may be null.
        ResponseField[] fieldArray = new ResponseField[3];
        List emptyList = Collections.emptyList();
        fieldArray[0] = ResponseField.forString("__typename", "__typename", null, false, emptyList);
        fieldArray[1] = ResponseField.forString("name", "name", null, true, Collections.emptyList());
        fieldArray[2] = ResponseField.forObject("location", "location", null, true, Collections.emptyList());
        FIELDS = fieldArray;
    }
    public final LocationOther location;
    public final String name;
    /**
     * hashCodeComputed marks the cache as filled, so a hash that happens to be 0 is not
     * recomputed.
     */
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeComputed;
    public transient volatile String cachedToString;
    public final String typename;

    public Institution(String typename, String name, LocationOther location) {
        // typename must be non-null because equals and hashCode call methods on it directly.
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
        if (o instanceof Institution) {
            Institution userInformation = (Institution) o;
            // name and location count as equal when both are null; typename is compared directly.
            if (this.typename.equals(userInformation.typename) && ((this.name == null ? userInformation.name == null : this.name.equals(userInformation.name)) && (this.location == null ? userInformation.location == null : this.location.equals(userInformation.location)))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        if (!this.hashCodeComputed) {
            // Combines typename and name with the 1000003 multiply-and-XOR chain, with null name
            // as 0; the location hash is XORed in last without a multiply.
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
            // Built once on first call; later calls return the same string.
            this.cachedToString = "Institution{__typename=" + this.typename + ", name=" + this.name + ", location=" + this.location + "}";
        }
        return this.cachedToString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.name);
            // A null location is written as a null object field.
            writer.writeObject(FIELDS[2], this.location != null ? this.location.marshaller() : null);
        };
    }
}
