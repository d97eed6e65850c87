/*
 * Immutable result variant carrying a required __typename and an optional message, one of the
 * VisibilityUpdateResult implementations. FIELDS lists both fields in the order the marshaller
 * writes them. equals, hashCode and toString all use the same two values. The hash and the string
 * are computed on first call and kept in transient volatile fields.
 */
package app.candidate;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import java.util.Collections;

public final class AsBlockedCandidate implements VisibilityUpdateResult {
    public final String typename;
    public final String message;
    /**
     * Built on the first toString call and reused afterwards; transient, so it is not serialized
     * with the object.
     */
    public transient volatile String cachedString;
    public transient volatile boolean hashCodeComputed;
    public transient volatile int cachedHashCode;
    /**
     * Index 0 is the non-null __typename and index 1 the nullable message; the marshaller depends
     * on these indexes.
     */
    public static final ResponseField[] FIELDS;

    @Override
    public String typename() {
        return this.typename;
    }

    public AsBlockedCandidate(final String typename, final String message) {
        // Only typename is required; a null message is stored and later written as a null field.
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.message = message;
    }

    static {
        FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("message", "message", null, true, Collections.emptyList()) };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AsBlockedCandidate) {
            final AsBlockedCandidate that = (AsBlockedCandidate)o;
            return this.typename.equals(that.typename) && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field is mixed by multiplying by 1000003 and then XOR-ing its
        // hash, with a null message adding 0. For typename hash t and message hash m the result is
        // ((1000003 ^ t) * 1000003) ^ m, and overflow wraps in int arithmetic.
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= ((this.message == null) ? 0 : this.message.hashCode());
            this.cachedHashCode = h;
            // The flag is written after the value, so a thread that reads true through the
            // volatile flag also sees the stored hash. Two threads may both compute it, but they
            // compute from the same final fields.
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("AsBlockedCandidate{__typename=");
            sb.append(this.typename);
            sb.append(", message=");
            sb.append(this.message);
            sb.append("}");
            this.cachedString = sb.toString();
        }
        return this.cachedString;
    }

    @Override
    public final ResponseFieldMarshaller marshaller() {
        // Each call returns a new writer lambda that reads the instance's final fields when it
        // runs.
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.message);
        };
    }
}
