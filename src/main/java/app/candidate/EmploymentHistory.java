/*
 * Holds one job entry: a type name, a job title, an employer name, and start and end month-year
 * values, all as strings. marshaller writes each value with writeString in FIELDS order. equals,
 * hashCode and toString walk the same five fields in that order. hashCode and toString store their
 * first result in public volatile fields and return it afterwards.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public final class EmploymentHistory {
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("jobTitle", "jobTitle", null, true, Collections.emptyList()),
      ResponseField.forString("employerName", "employerName", null, true, Collections.emptyList()),
      ResponseField.forString("startMonthYear", "startMonthYear", null, true, Collections.emptyList()),
      ResponseField.forString("endMonthYear", "endMonthYear", null, true, Collections.emptyList())};

  public final String typename;

  public final String jobTitle;

  public final String employerName;

  /**
   * This is kept as raw text, and nothing here parses or checks its format. A null or empty value
   * is stored and written as given.
   */
  public final String startMonthYear;

  public final String endMonthYear;

  /**
   * Only the type name must be non-null. Null job details are allowed and are later written as
   * null.
   */
  public EmploymentHistory(String typename, String jobTitle, String employerName, String startMonthYear, String endMonthYear) {
    if (typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.typename = typename;
    this.jobTitle = jobTitle;
    this.employerName = employerName;
    this.startMonthYear = startMonthYear;
    this.endMonthYear = endMonthYear;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmploymentHistory) {
      EmploymentHistory that = (EmploymentHistory) o;
      // String.equals is case-sensitive, so a title of "Engineer" and one of "engineer" make two
      // records unequal.
      return this.typename.equals(that.typename)
          && ((this.jobTitle == null) ? (that.jobTitle == null) : this.jobTitle.equals(that.jobTitle))
          && ((this.employerName == null) ? (that.employerName == null) : this.employerName.equals(that.employerName))
          && ((this.startMonthYear == null) ? (that.startMonthYear == null) : this.startMonthYear.equals(that.startMonthYear))
          && ((this.endMonthYear == null) ? (that.endMonthYear == null) : this.endMonthYear.equals(that.endMonthYear));
    }
    return false;
  }

  public transient volatile int hashCodeCache;

  public transient volatile boolean hashCodeComputed;

  @Override
  public final int hashCode() {
    // The flag is checked instead of the cache because 0 is a legal hash result and so cannot mark
    // the cache as empty.
    if (!hashCodeComputed) {
      int result = 1;
      result *= 1000003;
      result ^= typename.hashCode();
      result *= 1000003;
      result ^= (jobTitle == null) ? 0 : jobTitle.hashCode();
      result *= 1000003;
      result ^= (employerName == null) ? 0 : employerName.hashCode();
      result *= 1000003;
      result ^= (startMonthYear == null) ? 0 : startMonthYear.hashCode();
      result *= 1000003;
      result ^= (endMonthYear == null) ? 0 : endMonthYear.hashCode();
      hashCodeCache = result;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  public transient volatile String stringCache;

  @Override
  public final String toString() {
    if (stringCache == null) {
      // Caching works here because every field is final, so the string built on the first call
      // stays accurate for the object's whole life.
      stringCache = "EmploymentHistory{"
          + "__typename=" + typename + ", "
          + "jobTitle=" + jobTitle + ", "
          + "employerName=" + employerName + ", "
          + "startMonthYear=" + startMonthYear + ", "
          + "endMonthYear=" + endMonthYear
          + "}";
    }
    return stringCache;
  }

    public final ResponseFieldMarshaller marshaller() {
        // Nothing is written until the returned marshaller is invoked with a writer.
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeString(FIELDS[1], this.jobTitle);
            writer.writeString(FIELDS[2], this.employerName);
            writer.writeString(FIELDS[3], this.startMonthYear);
            writer.writeString(FIELDS[4], this.endMonthYear);
        };
    }
}
