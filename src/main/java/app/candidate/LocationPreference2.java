/*
 * Immutable response model for relocation preferences: a typename, a willing-to-relocate flag and
 * a required list of Location5 values. Equality and the cached hash include the list, which
 * compares elements in order through Location5.equals. marshaller writes each location as a nested
 * object through Location5's marshaller.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseWriter;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;
import java.util.List;

public final class LocationPreference2 {
    /**
     * All three entries are non-optional; the two references match the constructor's null checks.
     * This order puts willingToRelocate before locations, the reverse of the constructor
     * parameters.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("willingToRelocate", "willingToRelocate", null, false, Collections.emptyList()), ResponseField.forList("locations", "locations", null, false, Collections.emptyList())};
    public volatile transient int $hashCode;
    public volatile transient boolean $hashCodeMemoized;
    public volatile transient String $toString;
    public final boolean willingToRelocate;
    public final List<Location5> locations;
    public final String typename;

    /**
     * The parameter order is typename, locations, flag, unlike FIELDS. A caller reading values by
     * FIELDS index must therefore swap the last two.
     */
    public LocationPreference2(String typename, List<Location5> locations, boolean willingToRelocate) {
        if (typename != null) {
            this.typename = typename;
            this.willingToRelocate = willingToRelocate;
            // An empty list is accepted; only null is refused.
            if (locations != null) {
                this.locations = locations;
                return;
            }
            throw new NullPointerException("locations == null");
        }
        throw new NullPointerException("__typename == null");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocationPreference2) {
            LocationPreference2 that = (LocationPreference2) o;
            // List.equals requires the same size and pairwise-equal elements in the same order, so
            // the same locations in a different order compare unequal.
            if (this.typename.equals(that.typename) && this.willingToRelocate == that.willingToRelocate && this.locations.equals(that.locations)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Boolean.hashCode adds 1231 for true and 1237 for false. The list hash depends on
            // each Location5 element.
            this.$hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.willingToRelocate).hashCode()) * 1000003) ^ this.locations.hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    @Override
    public final String toString() {
        if (this.$toString == null) {
            this.$toString = "LocationPreference{__typename=" + this.typename + ", willingToRelocate=" + this.willingToRelocate + ", locations=" + this.locations + "}";
        }
        return this.$toString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeBoolean(FIELDS[1], this.willingToRelocate);
            // Each element writes through its own marshaller; a null element throws
            // NullPointerException at item.marshaller().
            writer.writeList(FIELDS[2], this.locations, (ResponseWriter.ListWriter<Location5>) (items, listWriter) -> {
                for (Location5 item : items) {
                    listWriter.writeObject(item.marshaller());
                }
            });
        };
    }
}
