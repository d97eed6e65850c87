/*
 * Pairs a string with a nested SixSelectionFilter and marshals them as "candidateId" and a
 * "contactInfo" object built by that filter's own marshaller. Both fields take part in equals and
 * in the cached hash.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;


public final class TaggedKey implements InputType
{
    public final String name;
    public final SixSelectionFilter tag;

    public TaggedKey(final String name, final SixSelectionFilter tag)
    {
        this.name = name;
        this.tag = tag;
    }

    public final InputFieldMarshaller marshaller()
    {
        return w -> {
            w.writeString("candidateId", this.name);
            // tag is dereferenced with no check, so it must be non-null. Its marshaller supplies
            // the nested object's fields.
            w.writeObject("contactInfo", this.tag.marshaller());
        };
    }

    public transient volatile boolean hashComputed;
    public transient volatile int hash;

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
            return true;

        if (o instanceof TaggedKey)
        {
            final TaggedKey x = (TaggedKey) o;
            // name.equals and tag.equals throw on a null field, so both fields must be set for
            // comparison and hashing.
            return
                name.equals(x.name)
                && tag.equals(x.tag)
            ;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        if (!hashComputed)
        {
            hash = 1;
            hash = hash * 1000003 ^ name.hashCode();
            hash = hash * 1000003 ^ tag.hashCode();
            hashComputed = true;
        }
        return hash;
    }

}
