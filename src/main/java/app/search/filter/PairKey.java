package app.search.filter;

import androidx.fragment.app.q0_2;

import app.core.InputValue;
import app.core.Key;

public final class PairKey implements Key
{
    public final InputValue left, right;

    public PairKey(final InputValue left, final InputValue right)
    {
        this.left = left;
        this.right = right;
    }

    public final q0_2 newFragment()
    {
        return new q0_2(20, this);
    }

    /**
     * Transient, so a deserialized copy recomputes; cached once, so left and right must not change
     * after construction.
     */
    public transient volatile boolean hashComputed;
    public transient volatile int hash;

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
            return true;

        if (o instanceof PairKey)
        {
            final PairKey x = (PairKey) o;
            return
                left.equals(x.left)
                && right.equals(x.right)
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
            // * binds tighter than ^; with both hash codes 0 the int wraps to -721379959.
            hash = hash * 1000003 ^ left.hashCode();
            hash = hash * 1000003 ^ right.hashCode();
            hashComputed = true;
        }
        return hash;
    }

}
