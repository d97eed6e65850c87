/*
 * Immutable résumé metadata holding a required __typename, an optional file name and two optional
 * custom-scalar values, typed in FIELDS as AWSURL and AWSDATETIME. The custom values are held as
 * Object, so their equality and hash come from whatever objects the reader produced. The
 * marshaller writes them back through writeCustom with the same field specs, and the hash and
 * string are cached after the first call.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import app.search.filter.CustomType;
import java.util.Collections;

public final class Resume {
    /**
     * Holds the decoded AWSDATETIME value. Its runtime type depends on the scalar adapter used
     * when reading, and it is null when absent.
     */
    public final Object lastUpdated;
    public transient volatile int cachedHashCode;
    public final String typename;
    /**
     * Holds the decoded AWSURL value, under the same rule as lastUpdated.
     */
    public final Object resumeRef;
    public transient volatile boolean hashCodeComputed;
    public transient volatile String cachedString;
    public final String fileName;
    public static final ResponseField[] FIELDS;

    /**
     * Only typename is required; the other three arguments may be null.
     */
    public Resume(final String typename, final String fileName, final Object resumeRef, final Object lastUpdated) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.fileName = fileName;
        this.resumeRef = resumeRef;
        this.lastUpdated = lastUpdated;
    }

    static {
        // Index 0 is the non-null typename, 1 the nullable file name, and 2 and 3 the custom-type
        // specs that the marshaller casts.
        FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("fileName", "fileName", null, true, Collections.emptyList()), ResponseField.forCustomType("resumeRef", "resumeRef", null, true, CustomType.AWSURL, Collections.emptyList()), ResponseField.forCustomType("lastUpdated", "lastUpdated", null, true, CustomType.AWSDATETIME, Collections.emptyList()) };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Resume) {
            final Resume resume = (Resume)o;
            // The custom values are compared with their own equals, so equal instances need value
            // types whose equals compares content.
            return this.typename.equals(resume.typename) && ((this.fileName == null) ? (resume.fileName == null) : this.fileName.equals(resume.fileName)) && ((this.resumeRef == null) ? (resume.resumeRef == null) : this.resumeRef.equals(resume.resumeRef)) && ((this.lastUpdated == null) ? (resume.lastUpdated == null) : this.lastUpdated.equals(resume.lastUpdated));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Four rounds of multiplying by 1000003 and XOR-ing in field order, with a null field
        // contributing 0 in its round.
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
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            // Custom values are printed through their own toString, and null fields as the word
            // null.
            this.cachedString = "Resume{__typename=" + this.typename + ", fileName=" + this.fileName + ", resumeRef=" + this.resumeRef + ", lastUpdated=" + this.lastUpdated + "}";
        }
        return this.cachedString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.fileName);
            // The cast holds because FIELDS[2] and FIELDS[3] are built with forCustomType;
            // changing those entries to another kind would fail here.
            writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], this.resumeRef);
            writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], this.lastUpdated);
        };
    }
}
