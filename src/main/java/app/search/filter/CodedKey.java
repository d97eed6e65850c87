/*
 * Holds one immutable input object that marshals as a GraphQL input with a string "name", an int
 * "yearsExperience" taken from code, and an optional "lastUsed". equals and hashCode compare all
 * three fields, and the hash is cached after its first computation.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import app.core.InputValue;

public final class CodedKey implements InputType
{
    public final String name;
    public final int code;
    public final InputValue source;

    public CodedKey(final String name, final int code, final InputValue source)
    {
        this.name = name;
        this.code = code;
        this.source = source;
    }

    public final InputFieldMarshaller marshaller()
    {
        return w -> {
            w.writeString("name", this.name);
            w.writeInt("yearsExperience", this.code);
            // source is dereferenced with no null check, so it must be non-null. An undefined
            // source leaves lastUsed out entirely rather than writing null.
            if (this.source.defined) {
                // The value is cast to Integer, so a defined source must hold an Integer or null.
                w.writeInt("lastUsed", (Integer) this.source.value);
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

        if (o instanceof CodedKey)
        {
            final CodedKey x = (CodedKey) o;
            return
                name.equals(x.name)
                && code == x.code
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
            // Each step multiplies the running value by 1000003 and xors in the next field,
            // wrapping on int overflow. hashComputed is set only after the last step.
            hash = 1;
            hash = hash * 1000003 ^ name.hashCode();
            hash = hash * 1000003 ^ code;
            hash = hash * 1000003 ^ source.hashCode();
            hashComputed = true;
        }
        return hash;
    }

}
