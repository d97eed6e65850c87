package app.search.filter;

import androidx.fragment.app.q0_2;

import app.core.Key;

public final class WrappedKey implements Key
{
    public final Visibility key;

    public WrappedKey(final Visibility key)
    {
        this.key = key;
    }

    public final q0_2 newFragment()
    {
        return new q0_2(25, this);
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
            // Enum equality is identity; key must be non-null.
            return key.equals(x.key);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        if (!hashComputed)
        {
            // Enum constants hash by identity, so this value can differ between runs and is not
            // stable across processes.
            hash = 1000003 ^ key.hashCode();
            hashComputed = true;
        }
        return hash;
    }

}
