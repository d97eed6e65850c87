/*
 * Immutable visibility-update result that pairs a required __typename with a required Visibility
 * status. FIELDS declares status as an enum field, and the marshaller writes it through the
 * status's key. Equality and hashing use both fields, and the hash and string are cached after
 * first use.
 */
package app.candidate;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import app.search.filter.Visibility;
import java.util.Collections;

public final class AsVisibility implements VisibilityUpdateResult {
    public transient volatile boolean hashCodeComputed;
    public transient volatile int cachedHashCode;
    public final String typename;
    public final Visibility status;
    public transient volatile String cachedString;
    public static final ResponseField[] FIELDS;

    @Override
    public String typename() {
        return this.typename;
    }

    /**
     * Both arguments must be non-null. The checks run in parameter order, so a null typename is
     * the one reported when both are null.
     */
    public AsVisibility(final String typename, final Visibility status) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        if (status == null) {
            throw new NullPointerException("status == null");
        }
        this.status = status;
    }

    static {
        FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forEnum("status", "status", null, false, Collections.emptyList()) };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AsVisibility) {
            final AsVisibility that = (AsVisibility)o;
            return this.typename.equals(that.typename) && this.status.equals(that.status);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // This equals the longer form h = 1; h *= 1000003; h ^= t; h *= 1000003; h ^= s. That
            // holds because 0xF4243 is 1000003, and 1 * 1000003 needs no multiply.
            this.cachedHashCode = ((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.status.hashCode());
            // Set after the value, so a reader that sees true also sees the stored hash.
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            // Built once from the two final fields; status is printed through its own toString.
            this.cachedString = "AsVisibility{__typename=" + this.typename + ", status=" + this.status + "}";
        }
        return this.cachedString;
    }

    @Override
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            // status is written as its key string rather than as the enum constant itself; the
            // constructor guarantees status is non-null here.
            writer.writeString(FIELDS[1], this.status.key);
        };
    }
}
