/*
 * An Apollo input object with a name string and a nested TripleKey written under "location".
 * EducationFilter nests it as "institution". Both fields are required and are dereferenced by
 * marshaller, equals and hashCode.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;


public final class StringEnumFilter implements InputType {
    public final String name;
    public final TripleKey detail;
    public transient volatile int hashCache;
    public transient volatile boolean hashComputed;

    public StringEnumFilter(String name, TripleKey detail) {
        this.name = name;
        this.detail = detail;
    }

    public final InputFieldMarshaller marshaller() {
        return w -> {
            // Nothing here is optional: "name" and "location" are always written, and the
            // TripleKey must be non-null for its marshaller call.
            w.writeString("name", this.name);
            w.writeObject("location", this.detail.marshaller());
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringEnumFilter)) {
            return false;
        }
        StringEnumFilter stringEnumFilter = (StringEnumFilter) obj;
        return this.name.equals(stringEnumFilter.name) && this.detail.equals(stringEnumFilter.detail);
    }

    @Override
    public final int hashCode() {
        if (!this.hashComputed) {
            this.hashCache = (this.name.hashCode() ^ 1000003) * 1000003 ^ this.detail.hashCode();
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
