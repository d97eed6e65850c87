/*
 * Wraps a list of CodedKey objects and marshals it as the "skills" list, writing each element as a
 * nested object in list order. Equality and the cached hash follow the list's own equals and
 * hashCode.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;


import java.util.List;

public final class ListKey implements InputType
{
    public final List items;

    public ListKey(final List items)
    {
        this.items = items;
    }

    public final InputFieldMarshaller marshaller()
    {
        return w -> w.writeList("skills", (com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter) listWriter -> {
            for (Object item : this.items) {
                // Elements are cast here at marshal time, so a non-CodedKey item throws
                // ClassCastException now, not in the constructor. An empty list writes an empty
                // "skills" list.
                listWriter.writeObject(((CodedKey) item).marshaller());
            }
        });
    }

    public transient volatile boolean hashComputed;
    public transient volatile int hash;

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this) return true;

        if (o instanceof ListKey)
        {
            final ListKey x = (ListKey) o;
            return items.equals(x.items);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        if (!hashComputed)
        {
            // 1000003 xor the list hash; for example, an empty list (hash 1) gives 1000002.
            hash = 1000003 ^ items.hashCode();
            hashComputed = true;
        }
        return hash;
    }

}
