/*
 * An immutable record that pairs a GraphQL __typename with a party type held as an int code.
 * partyTypeName turns the code into the string used both when printing and when marshalling, so
 * one mapping governs both toString and the written partyType field. equals and hashCode compare
 * the raw code.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import java.util.Collections;
import com.apollographql.apollo.api.ResponseField;

public final class Classification {
  public static final ResponseField[] FIELDS;

  public final String __typename;

  /**
   * Stored as a code, not as an enum. Any code outside 1 to 4 prints and marshals as the string
   * "null".
   */
  public final int partyType;

  public transient volatile String $toString;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public Classification(String __typename, int partyType) {
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    // A code of 0 is refused with a NullPointerException, the same exception a null __typename
    // raises. Negative codes and codes above 4 are accepted.
    if (partyType == 0) {
      throw new NullPointerException("partyType == null");
    }
    this.partyType = partyType;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof Classification) {
      Classification that = (Classification)o;
      return __typename.equals(that.__typename) && partyType == that.partyType;
    }
    return false;
  }

  public final int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // The raw code is XORed in directly; for example, partyType 2 flips bit 1 of the running
      // hash.
      h ^= partyType;
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public final String toString() {
    if ($toString == null) {
      $toString = new StringBuilder("Classification{")
       .append("__typename=").append(__typename).append(", ")
       .append("partyType=").append(partyTypeName(partyType))
      .append("}")
      .toString();
    }
    return $toString;
  }

  static {
    FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("partyType", "partyType", null, false, Collections.emptyList())
    };
  }

   /** The party type's GraphQL name: 1 to 3 are FIRST_PARTY, THIRD_PARTY, UNDEFINED; 4 is $UNKNOWN. */
   public static String partyTypeName(int partyType) {
      // For example, 2 gives index 1, THIRD_PARTY, while 0 or 5 gives the four-letter string
      // "null" rather than a null reference.
      return partyType >= 1 && partyType <= 4 ? new String[]{"FIRST_PARTY", "THIRD_PARTY", "UNDEFINED", "$UNKNOWN"}[partyType - 1] : "null";
   }

   public final ResponseFieldMarshaller marshaller() {
      return writer -> {
         writer.writeString(FIELDS[0], this.__typename);
         writer.writeString(FIELDS[1], partyTypeName(this.partyType));
      };
   }
}
