/*
 * An immutable employment entry returned by the work-experience mutation: __typename plus an
 * optional job title, employer name, start month-year and end month-year, all held as strings. The
 * mutation's mapper reads the five values by position from FIELDS, and marshaller() writes them
 * back in the same order. equals, hashCode and toString use all five values, and the last two are
 * cached in volatile fields.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import java.util.Collections;
import com.apollographql.apollo.api.ResponseField;

public final class UpdateEmploymentHistory {
  public static final ResponseField[] FIELDS;

  public final String __typename;

  /**
   * Optional and kept as given.
   */
  public final String jobTitle;

  public final String employerName;

  /**
   * The month-year values are raw strings; they are neither parsed nor checked here.
   */
  public final String startMonthYear;

  public final String endMonthYear;

  public transient volatile String $toString;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public UpdateEmploymentHistory(String __typename, String jobTitle,
      String employerName, String startMonthYear,
      String endMonthYear) {
    // Only __typename is required; the four other strings may be null.
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.jobTitle = jobTitle;
    this.employerName = employerName;
    this.startMonthYear = startMonthYear;
    this.endMonthYear = endMonthYear;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof UpdateEmploymentHistory) {
      UpdateEmploymentHistory that = (UpdateEmploymentHistory)o;
      // Each optional string counts as equal when both sides are null, and otherwise uses
      // String.equals, which is case-sensitive.
      return __typename.equals(that.__typename) && (jobTitle == null ? (that.jobTitle == null) :
          jobTitle.equals(that.jobTitle)) && (employerName == null ? (that.employerName == null) :
          employerName.equals(that.employerName)) && (startMonthYear == null ? (that.startMonthYear == null) :
          startMonthYear.equals(that.startMonthYear)) && (endMonthYear == null ? (that.endMonthYear == null) :
          endMonthYear.equals(that.endMonthYear));
    }
    return false;
  }

  public final int hashCode() {
    if (!$hashCodeMemoized) {
      // Five rounds of multiplying by 1000003 and XORing in a hash, with 0 for each null string.
      // Because every value's position affects the result, swapping the start and end values
      // generally changes the hash.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (jobTitle == null) ? 0 : jobTitle.hashCode();
      h *= 1000003;
      h ^= (employerName == null) ? 0 : employerName.hashCode();
      h *= 1000003;
      h ^= (startMonthYear == null) ? 0 : startMonthYear.hashCode();
      h *= 1000003;
      h ^= (endMonthYear == null) ? 0 : endMonthYear.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public final String toString() {
    if ($toString == null) {
      // Built once; null values print as the word null.
      $toString = new StringBuilder("UpdateEmploymentHistory{")
       .append("__typename=").append(__typename).append(", ")
       .append("jobTitle=").append(jobTitle).append(", ")
       .append("employerName=").append(employerName).append(", ")
       .append("startMonthYear=").append(startMonthYear).append(", ")
       .append("endMonthYear=").append(endMonthYear)
      .append("}")
      .toString();
    }
    return $toString;
  }

  static {
    // The order here must match the constructor's parameter order, because the mutation's mapper
    // reads FIELDS[0] to FIELDS[4] straight into those parameters.
    FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("jobTitle", "jobTitle", null, true, Collections.emptyList()),
      ResponseField.forString("employerName", "employerName", null, true, Collections.emptyList()),
      ResponseField.forString("startMonthYear", "startMonthYear", null, true, Collections.emptyList()),
      ResponseField.forString("endMonthYear", "endMonthYear", null, true, Collections.emptyList())
    };
  }

  public final ResponseFieldMarshaller marshaller() {
    return writer -> {
      // Null strings are passed to the writer as they are.
      writer.writeString(FIELDS[0], this.__typename);
      writer.writeString(FIELDS[1], this.jobTitle);
      writer.writeString(FIELDS[2], this.employerName);
      writer.writeString(FIELDS[3], this.startMonthYear);
      writer.writeString(FIELDS[4], this.endMonthYear);
    };
  }
}
