/*
 * Immutable response model for an object with a typename, an int-coded key, a weight and a
 * completion flag. The constructor rejects a missing typename or a zero key. Equality and hashing
 * cover all four fields, and hashCode and toString are each computed once and cached in volatile
 * fields. marshaller writes the fields back in FIELDS order, turning the key into a name through
 * Factor.keyName.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class Factor2 {
    /**
     * In Apollo's forX(responseName, fieldName, arguments, optional, conditions), all four entries
     * pass false for optional; the constructor enforces this for typename and key. marshaller
     * addresses the entries by index, so their order matters.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("key", "key", null, false, Collections.emptyList()), ResponseField.forInt("weight", "weight", null, false, Collections.emptyList()), ResponseField.forBoolean("complete", "complete", null, false, Collections.emptyList())};
    public final boolean complete;

    // key is an enum value stored in int form
    public final int key;
    public volatile transient int $hashCode;
    public volatile transient boolean $hashCodeMemoized;
    public volatile transient String $toString;
    public final String typename;
    public final int weight;

    public Factor2(String typename, int key, int weight, boolean complete) {
        if (typename != null) {
            this.typename = typename;
            // Zero stands for an absent key, so it is refused with the same message a null
            // reference would get.
            if (key == 0) {
                throw new NullPointerException("key == null");
            }
            this.key = key;
            this.weight = weight;
            this.complete = complete;
            return;
        }
        throw new NullPointerException("__typename == null");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Factor2) {
            Factor2 that = (Factor2) o;
            // key is compared and hashed as a plain int, so
            // equals and hashCode stay consistent.
            if (this.typename.equals(that.typename) && this.key == that.key && this.weight == that.weight && this.complete == that.complete) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Mixes each field by XOR and then multiplies by 1000003; int overflow wraps silently.
            // The complete flag contributes Boolean's 1231 for true or 1237 for false. The hash is
            // stored before the flag is set, so a thread that reads the volatile flag as true also
            // sees the stored hash.
            this.$hashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.key) * 1000003) ^ this.weight) * 1000003) ^ Boolean.valueOf(this.complete).hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    @Override
    public final String toString() {
        if (this.$toString == null) {
            // The label is "Factor", not the class name, and key is printed through
            // Factor.keyName instead of as the raw int.
            this.$toString = "Factor{__typename=" + this.typename + ", key=" + Factor.keyName(this.key) + ", weight=" + this.weight + ", complete=" + this.complete + "}";
        }
        return this.$toString;
    }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], Factor.keyName(this.key));
            writer.writeInt(FIELDS[2], this.weight);
            writer.writeBoolean(FIELDS[3], this.complete);
        };
    }
}
