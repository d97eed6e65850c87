package app.search.filter;

import androidx.fragment.app.q0_2;

import app.core.InputValue;
import app.core.Key;

public final class CodedKey implements Key
{
    public final String name;
    public final int code;
    public final InputValue source;

    /**
     * equals and hashCode dereference name and source, so both must be non-null; code is compared
     * by value.
     */
    public CodedKey(final String name, final int code, final InputValue source)
    {
        this.name = name;
        this.code = code;
        this.source = source;
    }

    public final q0_2 newFragment()
    {
        return new q0_2(22, this);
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
            hash = 1;
            hash = hash * 1000003 ^ name.hashCode();
            // code is mixed in directly, so code 0 leaves this step as just the multiply.
            hash = hash * 1000003 ^ code;
            hash = hash * 1000003 ^ source.hashCode();
            hashComputed = true;
        }
        return hash;
    }

}
