/*
 * Immutable preference record holding a required __typename, a willingToRelocate flag and a
 * required list of locations. The marshaller writes the two scalars and then the list, turning
 * each element into a nested object through that element's own marshaller. Equality and hashing
 * cover all three fields, and the hash and string are cached after first use.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;
import java.util.List;

public final class LocationPreference {
    public final String typename;
    public final boolean willingToRelocate;
    public transient volatile String cachedString;
    /**
     * Raw List that is stored as given, not copied. The marshaller casts its elements to
     * Location5, so each must be a Location5 or writing throws ClassCastException.
     */
    public final List locations;
    public transient volatile int cachedHashCode;
    public static final ResponseField[] FIELDS;
    public transient volatile boolean hashCodeComputed;

    /**
     * typename and locations must be non-null. An empty list is accepted and written as an empty
     * list.
     */
    public LocationPreference(final String typename, final List locations, final boolean willingToRelocate) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.willingToRelocate = willingToRelocate;
        if (locations == null) {
            throw new NullPointerException("locations == null");
        }
        this.locations = locations;
    }

    static {
        FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("willingToRelocate", "willingToRelocate", null, false, Collections.emptyList()), ResponseField.forList("locations", "locations", null, false, Collections.emptyList()) };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocationPreference) {
            final LocationPreference that = (LocationPreference)o;
            // List equality compares elements pairwise in order, so the same locations in a
            // different order are not equal.
            return this.typename.equals(that.typename) && this.willingToRelocate == that.willingToRelocate && this.locations.equals(that.locations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            // Boolean.valueOf(x).hashCode() is 1231 for true and 1237 for false, so flipping the
            // flag changes the hash.
            h ^= Boolean.valueOf(this.willingToRelocate).hashCode();
            h *= 1000003;
            // The list's hash depends on element order and on each element's hashCode.
            h ^= this.locations.hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            this.cachedString = "LocationPreference{__typename=" + this.typename + ", willingToRelocate=" + this.willingToRelocate + ", locations=" + this.locations + "}";
        }
        return this.cachedString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeBoolean(FIELDS[1], this.willingToRelocate);
            // The list writer loops over the items and writes each element's marshaller as one
            // list object.
            writer.writeList(FIELDS[2], (java.util.List<Location5>) this.locations, (ResponseWriter.ListWriter<Location5>) (items, listWriter) -> {
                for (Location5 item : items) {
                    listWriter.writeObject(item.marshaller());
                }
            });
        };
    }
}
