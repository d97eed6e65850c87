/*
 * Holds one completion result (a type name, an integer percentage and a list of factors) and can
 * write it back out through an Apollo marshaller. The constructor rejects a null type name or
 * factor list, so equals, hashCode and toString use those fields without null checks. The hash and
 * the string are built on first use and kept in volatile fields. The list is stored by reference,
 * so if the caller later changes it, the cached values still reflect its contents at the first
 * call.
 */
package app.candidate;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import java.util.Collections;
import java.util.List;

public final class Completion {
    /**
     * Field descriptors in the order the marshaller writes them; the fourth argument, false, marks
     * all three as non-optional.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("percentComplete", "percentComplete", null, false, Collections.emptyList()), ResponseField.forList("factors", "factors", null, false, Collections.emptyList())};
    public volatile transient int $hashCode;
    public volatile transient boolean $hashCodeMemoized;
    public volatile transient String $toString;
    public final List factors;
    public final int percentComplete;
    public final String typename;

    public Completion(String typename, int percentComplete, List factors) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        } else if (factors != null) {
            this.typename = typename;
            this.percentComplete = percentComplete;
            this.factors = factors;
        } else {
            throw new NullPointerException("factors == null");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof Completion) {
            Completion completion = (Completion) obj;
            if (!this.typename.equals(completion.typename) || this.percentComplete != completion.percentComplete || !this.factors.equals(completion.factors)) {
                return false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Each step XORs in one field and multiplies by 1000003, and int overflow wraps
            // silently. The hash is stored before the flag is set, so a thread that reads the flag
            // as true also sees the stored hash.
            this.$hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.percentComplete) * 1000003) ^ this.factors.hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    @Override
    public final String toString() {
        if (this.$toString == null) {
            StringBuilder builder = new StringBuilder("Completion{__typename=");
            builder.append(this.typename);
            builder.append(", percentComplete=");
            builder.append(this.percentComplete);
            builder.append(", factors=");
            builder.append(this.factors);
            builder.append("}");
            this.$toString = builder.toString();
        }
        return this.$toString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeInt(FIELDS[1], this.percentComplete);
            // The raw list is cast to Factor elements, so an element of any other type fails with
            // a ClassCastException while writing. Each factor writes itself through its own
            // marshaller.
            writer.writeList(FIELDS[2], (java.util.List<Factor>) this.factors, (com.apollographql.apollo.api.internal.ResponseWriter.ListWriter<Factor>) (items, listWriter) -> {
                for (Factor item : items) {
                    listWriter.writeObject(item.marshaller());
                }
            });
        };
    }
}
