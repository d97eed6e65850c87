/*
 * Carries two optional values, marshaled as a boolean "willingToRelocate" and a "locations" list
 * of PairLabelFilter objects. Each is written only when its InputValue is defined. equals and the
 * cached hash compare both InputValue wrappers.
 */
package app.search.filter;

import com.apollographql.apollo.api.InputType;
import java.util.List;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import app.core.InputValue;

public final class PairKey implements InputType
{
    public final InputValue left, right;

    public PairKey(final InputValue left, final InputValue right)
    {
        this.left = left;
        this.right = right;
    }

    public final InputFieldMarshaller marshaller()
    {
        return w -> {
            if (this.left.defined) {
                // left.value is cast to Boolean, so a defined left must hold a Boolean or null.
                w.writeBoolean("willingToRelocate", (Boolean) this.left.value);
            }
            if (this.right.defined) {
                // A defined right with a null value writes locations as an explicit null, while an
                // undefined right leaves the field out. A non-null value must be a List of
                // PairLabelFilter, or the casts throw during marshaling.
                w.writeList("locations", this.right.value != null ? (com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter) listWriter -> {
                    for (Object item : (List) this.right.value) {
                        listWriter.writeObject(((PairLabelFilter) item).marshaller());
                    }
                } : null);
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
            // The hash starts at 1; for each of left and right, the running value is multiplied by
            // 1000003 and xored with that field's hash.
            hash = 1;
            hash = hash * 1000003 ^ left.hashCode();
            hash = hash * 1000003 ^ right.hashCode();
            hashComputed = true;
        }
        return hash;
    }

}
