/*
 * An immutable record of a percentComplete integer and a required list of Factor2 entries,
 * alongside __typename. marshaller() writes the percentage and then each factor through the
 * factor's own marshaller, in the order FIELDS lists them. equals, hashCode and toString use all
 * three values, and the last two are cached.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseWriter;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import java.util.Collections;
import java.util.List;
import com.apollographql.apollo.api.ResponseField;

public final class Completion2 {
  public static final ResponseField[] FIELDS;

  public final String __typename;

  /**
   * No range is enforced; the constructor accepts any int, including negatives and values over
   * 100.
   */
  public final int percentComplete;

  /**
   * A raw List that must hold only Factor2 items, because marshaller() casts each element to
   * Factor2.
   */
  public final List factors;

  public transient volatile String $toString;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public Completion2(String __typename, int percentComplete, List factors) {
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.percentComplete = percentComplete;
    // Only null is rejected; an empty list is accepted.
    if (factors == null) {
      throw new NullPointerException("factors == null");
    }
    this.factors = factors;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof Completion2) {
      Completion2 that = (Completion2)o;
      return __typename.equals(that.__typename) && percentComplete == that.percentComplete &&
          this.factors.equals(that.factors);
    }
    return false;
  }

  public final int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // The int is XORed in directly, so a percentComplete of 0 leaves the running value unchanged
      // at this step.
      h ^= percentComplete;
      h *= 1000003;
      h ^= factors.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public final String toString() {
    if ($toString == null) {
      // Printed under the label Completion.
      $toString = new StringBuilder("Completion{")
       .append("__typename=").append(__typename).append(", ")
       .append("percentComplete=").append(percentComplete).append(", ")
       .append("factors=").append(factors)
      .append("}")
      .toString();
    }
    return $toString;
  }

  static {
    FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("percentComplete", "percentComplete", null, false, Collections.emptyList()),
      ResponseField.forList("factors", "factors", null, false, Collections.emptyList())
    };
  }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.__typename);
            writer.writeInt(FIELDS[1], this.percentComplete);
            // For an empty list the loop adds no entries.
            writer.writeList(FIELDS[2], (java.util.List<Factor2>) this.factors, (ResponseWriter.ListWriter<Factor2>) (items, listWriter) -> {
                for (Factor2 item : items) {
                    listWriter.writeObject(item.marshaller());
                }
            });
        };
    }
}
