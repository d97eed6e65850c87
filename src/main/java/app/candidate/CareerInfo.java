/*
 * Immutable career record with a required __typename and an optional ResumeRecord. The marshaller
 * writes the typename and then hands the nested resume to its own marshaller, writing a null
 * object when it is absent. equals and hashCode treat two null resumes as equal and count a null
 * resume as hash 0. Both the hash and the string are cached after the first call.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class CareerInfo {
    public transient volatile String cachedString;
    public final String typename;
    public final ResumeRecord resume;
    public static final ResponseField[] FIELDS;
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; resume may be null and is stored as given.
     */
    public CareerInfo(final String typename, final ResumeRecord resume) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.resume = resume;
    }

    static {
        FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("resume", "resume", null, true, Collections.emptyList()) };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CareerInfo) {
            final CareerInfo that = (CareerInfo)o;
            // A null resume matches only another null resume; otherwise ResumeRecord.equals
            // decides.
            return this.typename.equals(that.typename) && ((this.resume == null) ? (that.resume == null) : this.resume.equals(that.resume));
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
            // A null resume adds 0, so an absent resume and one whose hash is 0 give the same
            // hash; equals still tells them apart.
            h ^= ((this.resume == null) ? 0 : this.resume.hashCode());
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            // The nested resume is printed through its own toString, or as null when absent.
            this.cachedString = "CareerInfo{__typename=" + this.typename + ", resume=" + this.resume + "}";
        }
        return this.cachedString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            // Passing null instead of calling marshaller on a missing resume avoids a
            // NullPointerException and writes the field as null.
            writer.writeObject(FIELDS[1], this.resume != null ? this.resume.marshaller() : null);
        };
    }
}
