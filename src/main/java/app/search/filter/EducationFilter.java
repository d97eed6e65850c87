/*
 * An Apollo input object pairing a StringEnumFilter with an EducationLevel. marshaller writes the
 * filter as the nested "institution" object and the level's value string as "type". Both fields
 * are dereferenced without checks. equals and hashCode compare both fields, and the hash is
 * computed once and then cached.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;


public final class EducationFilter implements InputType {
    public final StringEnumFilter filter;
    public final EducationLevel education;
    /**
     * hashCache is written before hashComputed. Because both are volatile, a thread that sees
     * hashComputed as true also sees the cached value. A racing thread just recomputes the same
     * number from the final fields.
     */
    public transient volatile int hashCache;
    public transient volatile boolean hashComputed;

    public EducationFilter(StringEnumFilter filter, EducationLevel education) {
        this.filter = filter;
        this.education = education;
    }

    public final InputFieldMarshaller marshaller() {
        return w -> {
            w.writeObject("institution", this.filter.marshaller());
            w.writeString("type", this.education.value);
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EducationFilter)) {
            return false;
        }
        EducationFilter educationFilter = (EducationFilter) obj;
        return this.filter.equals(educationFilter.filter) && this.education.equals(educationFilter.education);
    }

    @Override
    public final int hashCode() {
        if (!this.hashComputed) {
            this.hashCache = (this.filter.hashCode() ^ 1000003) * 1000003 ^ this.education.hashCode();
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
