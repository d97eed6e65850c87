/*
 * Immutable résumé record with the same four fields and field specs as Resume: a required
 * __typename, an optional file name, and optional AWSURL and AWSDATETIME values held as Object.
 * CareerInfo nests it as its resume object. Equality, hashing and the marshaller all run over the
 * fields in FIELDS order. The hash and string are cached in transient volatile fields after first
 * use.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import app.search.filter.CustomType;
import java.util.Collections;

public final class ResumeRecord {
    public transient volatile String cachedString;
    public transient volatile boolean hashCodeComputed;
    /**
     * Decoded AWSDATETIME value whose runtime type comes from the scalar adapter used when
     * reading; it is null when absent.
     */
    public final Object lastUpdated;
    public transient volatile int cachedHashCode;
    /**
     * Indexes are 0 __typename (non-null), 1 fileName, 2 resumeRef and 3 lastUpdated. Indexes 2
     * and 3 are custom-type specs, which the marshaller's casts rely on.
     */
    public static final ResponseField[] FIELDS;
    public final String typename;
    public final String fileName;
    public final Object resumeRef;

    /**
     * Only typename is required; fileName, resumeRef and lastUpdated may each be null.
     */
    public ResumeRecord(final String typename, final String fileName, final Object resumeRef, final Object lastUpdated) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.fileName = fileName;
        this.resumeRef = resumeRef;
        this.lastUpdated = lastUpdated;
    }

    static {
        FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("fileName", "fileName", null, true, Collections.emptyList()), ResponseField.forCustomType("resumeRef", "resumeRef", null, true, CustomType.AWSURL, Collections.emptyList()), ResponseField.forCustomType("lastUpdated", "lastUpdated", null, true, CustomType.AWSDATETIME, Collections.emptyList()) };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ResumeRecord) {
            final ResumeRecord that = (ResumeRecord)o;
            // A null field matches only null, and other fields use equals. A ResumeRecord never
            // equals a Resume with the same values, because the instanceof check fails.
            return this.typename.equals(that.typename) && ((this.fileName == null) ? (that.fileName == null) : this.fileName.equals(that.fileName)) && ((this.resumeRef == null) ? (that.resumeRef == null) : this.resumeRef.equals(that.resumeRef)) && ((this.lastUpdated == null) ? (that.lastUpdated == null) : this.lastUpdated.equals(that.lastUpdated));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With typename hash t and the other three fields null, the result is (1000003 ^ t) *
        // 1000003 * 1000003 * 1000003 with int overflow, because XOR with 0 leaves each round's
        // product unchanged.
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= ((this.fileName == null) ? 0 : this.fileName.hashCode());
            h *= 1000003;
            h ^= ((this.resumeRef == null) ? 0 : this.resumeRef.hashCode());
            h *= 1000003;
            h ^= ((this.lastUpdated == null) ? 0 : this.lastUpdated.hashCode());
            this.cachedHashCode = h;
            // Written after the value, so a reader that sees true also sees the hash.
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            this.cachedString = "Resume{__typename=" + this.typename + ", fileName=" + this.fileName + ", resumeRef=" + this.resumeRef + ", lastUpdated=" + this.lastUpdated + "}";
        }
        return this.cachedString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.fileName);
            // The casts rely on FIELDS[2] and FIELDS[3] being built with forCustomType.
            writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], this.resumeRef);
            writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], this.lastUpdated);
        };
    }
}
