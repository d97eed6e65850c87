/*
 * Holds a pay record made of a type name, an optional whole-number annual salary and an optional
 * decimal hourly rate, as read from a GraphQL response. The FIELDS array describes the three
 * response fields in the same order that marshaller writes them, so index i in FIELDS pairs with
 * the i-th write. equals, hashCode and toString compare or print all three values. hashCode and
 * toString keep their first result in public volatile fields and return it on later calls.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class Compensation2 {
  /**
   * The false flag on __typename marks it as required, which matches the constructor's null check.
   * The true flags let salary and rate be absent.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("annualSalary", "annualSalary", null, true, Collections.emptyList()),
      ResponseField.forDouble("hourlyRate", "hourlyRate", null, true, Collections.emptyList())};

  public final String typename;

  public final Integer annualSalary;

  public final Double hourlyRate;

  public Compensation2(String typename, Integer annualSalary, Double hourlyRate) {
    if (typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.typename = typename;
    this.annualSalary = annualSalary;
    this.hourlyRate = hourlyRate;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Compensation2) {
      Compensation2 that = (Compensation2) o;
      return this.typename.equals(that.typename)
          && ((this.annualSalary == null) ? (that.annualSalary == null) : this.annualSalary.equals(that.annualSalary))
          && ((this.hourlyRate == null) ? (that.hourlyRate == null) : this.hourlyRate.equals(that.hourlyRate));
    }
    return false;
  }

  /**
   * This is written before hashCodeComputed is set to true, so any thread that reads the volatile
   * flag as true also sees the finished value.
   */
  public transient volatile int hashCodeCache;

  public transient volatile boolean hashCodeComputed;

  @Override
  public final int hashCode() {
    if (!hashCodeComputed) {
      int result = 1;
      result *= 1000003;
      result ^= typename.hashCode();
      result *= 1000003;
      result ^= (annualSalary == null) ? 0 : annualSalary.hashCode();
      result *= 1000003;
      result ^= (hourlyRate == null) ? 0 : hourlyRate.hashCode();
      hashCodeCache = result;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  public transient volatile String stringCache;

  @Override
  public final String toString() {
    if (stringCache == null) {
      stringCache = "Compensation{"
          + "__typename=" + typename + ", "
          + "annualSalary=" + annualSalary + ", "
          + "hourlyRate=" + hourlyRate
          + "}";
    }
    return stringCache;
  }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeInt(FIELDS[1], this.annualSalary);
            writer.writeDouble(FIELDS[2], this.hourlyRate);
        };
    }
}
