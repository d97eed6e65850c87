/*
 * Variant of VisibilityUpdateResult that carries only its __typename. Two instances are therefore
 * equal exactly when their typenames are equal. The hash and string are computed once and kept in
 * transient volatile fields, and the marshaller writes the single field listed in FIELDS.
 */
package app.candidate;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import java.util.Collections;

public final class AsVisibilityResponse implements VisibilityUpdateResult {
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeComputed;
    public final String typename;
    public transient volatile String cachedString;
    public static final ResponseField[] FIELDS;

    @Override
    public String typename() {
        return this.typename;
    }

    public AsVisibilityResponse(final String typename) {
        // The only field is required, so every instance has a non-null typename for equals and
        // hashCode to use.
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
    }

    static {
        FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AsVisibilityResponse) {
            final AsVisibilityResponse that = (AsVisibilityResponse)o;
            return this.typename.equals(that.typename);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // For typename hash t this gives 1000003 ^ t, since 0xF4243 is 1000003. That is the
            // first step of the multiply-and-XOR combine used by the multi-field classes.
            this.cachedHashCode = (this.typename.hashCode() ^ 0xF4243);
            // Written after the value, so a reader that sees true through the volatile flag also
            // sees the hash.
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("AsVisibilityResponse{__typename=");
            sb.append(this.typename);
            sb.append("}");
            this.cachedString = sb.toString();
        }
        return this.cachedString;
    }

    @Override
    public final ResponseFieldMarshaller marshaller() {
        // Writes only FIELDS[0], matching the one entry declared in the static block.
        return writer -> writer.writeString(FIELDS[0], this.typename);
    }
}
