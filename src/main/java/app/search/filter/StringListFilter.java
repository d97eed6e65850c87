/*
 * Wraps a list of EducationFilter items and writes it as the "education" list, each item as a
 * nested object from that item's own marshaller.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;


import java.util.List;

public final class StringListFilter implements InputType {
    public final List items;
    public transient volatile int hashCache;
    public transient volatile boolean hashComputed;

    public StringListFilter(List items) {
        this.items = items;
    }

    public final InputFieldMarshaller marshaller() {
        return w -> w.writeList("education", (com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter) listWriter -> {
            // Each item is cast to EducationFilter as it is written. The list is always written,
            // even when empty.
            for (Object item : this.items) {
                listWriter.writeObject(((EducationFilter) item).marshaller());
            }
        });
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringListFilter)) {
            return false;
        }
        return this.items.equals(((StringListFilter) obj).items);
    }

    @Override
    public final int hashCode() {
        if (!this.hashComputed) {
            // An empty list has hashCode 1 under the List contract, so this gives 1 ^ 1000003 =
            // 1000002. equals follows List.equals, so element order matters.
            this.hashCache = this.items.hashCode() ^ 1000003;
            this.hashComputed = true;
        }
        return this.hashCache;
    }
}
