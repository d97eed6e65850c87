/*
 * Marshals a location as required "municipality" and "region" strings, plus an optional "country"
 * written only when source is defined. All three fields feed equals and the cached hash.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import app.core.InputValue;

public final class TripleKey implements InputType
{
    public final String name, region;
    public final InputValue source;

    public TripleKey(final String name, final String region, final InputValue source)
    {
        this.name = name;
        this.region = region;
        this.source = source;
    }

    public final InputFieldMarshaller marshaller()
    {
        return w -> {
            w.writeString("municipality", this.name);
            w.writeString("region", this.region);
            if (this.source.defined) {
                // The value is cast to String. An undefined source omits country rather than
                // writing null.
                w.writeString("country", (String) this.source.value);
            }
        };
    }

    public transient volatile boolean hashComputed;
    public transient volatile int hash;

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
            return true;

        if (o instanceof TripleKey)
        {
            final TripleKey x = (TripleKey) o;
            return
                name.equals(x.name)
                && region.equals(x.region)
                && source.equals(x.source)
            ;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        if (!hashComputed)
        {
            // For each of name, region and source, the running value is multiplied by 1000003 and
            // xored with that field's hash, wrapping on overflow. hashComputed is set only after
            // the last step.
            hash = 1;
            hash = hash * 1000003 ^ name.hashCode();
            hash = hash * 1000003 ^ region.hashCode();
            hash = hash * 1000003 ^ source.hashCode();
            hashComputed = true;
        }
        return hash;
    }

}
