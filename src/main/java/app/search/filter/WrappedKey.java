/*
 * Wraps a single Visibility and marshals it as the string field "status", using the enum's key
 * field. Equality and the cached hash delegate to the enum constant.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;


public final class WrappedKey implements InputType
{
    public final Visibility key;

    public WrappedKey(final Visibility key)
    {
        this.key = key;
    }

    public final InputFieldMarshaller marshaller()
    {
        // key must be non-null. $UNKNOWN is written as the literal string "$UNKNOWN".
        return w -> w.writeString("status", this.key.key);
    }

    public transient volatile boolean hashComputed;
    public transient volatile int hash;

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
            return true;

        if (o instanceof WrappedKey)
        {
            final WrappedKey x = (WrappedKey) o;
            return key.equals(x.key);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        if (!hashComputed)
        {
            // Enum hashCode is identity-based, so this cached value can differ between JVM runs
            // even for the same constant.
            hash = 1000003 ^ key.hashCode();
            hashComputed = true;
        }
        return hash;
    }

}
