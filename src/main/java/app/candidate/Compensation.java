/*
 * An immutable compensation record from a GraphQL response, with an optional annual salary
 * (Integer) and an optional hourly rate (Double) beside the required __typename. FIELDS names the
 * three response fields in the order marshaller() writes them. equals, hashCode and toString cover
 * all three values, and the last two are cached after first use.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import java.util.Collections;
import com.apollographql.apollo.api.ResponseField;

public final class Compensation {
  public static final ResponseField[] FIELDS;

  public final String __typename;

  public final Integer annualSalary;

  public final Double hourlyRate;

  public transient volatile String $toString;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public Compensation(String __typename, Integer annualSalary, Double hourlyRate) {
    // Only __typename is required. Either or both pay values may be null, and nothing checks that
    // at least one is present.
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.annualSalary = annualSalary;
    this.hourlyRate = hourlyRate;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof Compensation) {
      Compensation that = (Compensation)o;
      // Double.equals compares bit patterns, so here 0.0 and -0.0 differ and NaN equals NaN,
      // unlike with ==.
      return __typename.equals(that.__typename) && (annualSalary == null ? (that.annualSalary == null) :
          annualSalary.equals(that.annualSalary)) && (hourlyRate == null ? (that.hourlyRate == null) :
          hourlyRate.equals(that.hourlyRate));
    }
    return false;
  }

  public final int hashCode() {
    // With both pay values null, the hash is (1000003 ^ typename hash) * 1000003 * 1000003,
    // wrapping on overflow, because each null contributes 0 at its XOR.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (annualSalary == null) ? 0 : annualSalary.hashCode();
      h *= 1000003;
      h ^= (hourlyRate == null) ? 0 : hourlyRate.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public final String toString() {
    if ($toString == null) {
      $toString = new StringBuilder("Compensation{")
       .append("__typename=").append(__typename).append(", ")
       .append("annualSalary=").append(annualSalary).append(", ")
       .append("hourlyRate=").append(hourlyRate)
      .append("}")
      .toString();
    }
    return $toString;
  }

  static {
    FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("annualSalary", "annualSalary", null, true, Collections.emptyList()),
      ResponseField.forDouble("hourlyRate", "hourlyRate", null, true, Collections.emptyList())
    };
  }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.__typename);
            writer.writeInt(FIELDS[1], this.annualSalary);
            // A null hourly rate goes straight to the writer, as a null salary does on the line
            // above.
            writer.writeDouble(FIELDS[2], this.hourlyRate);
        };
    }
}
