/*
 * An immutable career-info record read from a GraphQL response. It has optional years of
 * experience, work authorization and resume, a security-clearance flag, and a required
 * employment-history list. FIELDS describes each response field, and marshaller() writes the
 * record back as those fields, handing each EmploymentHistory item and the resume to their own
 * marshallers. equals, hashCode and toString use all six values; the last two cache their results
 * in volatile fields, since nothing changes after construction.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseWriter;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import app.search.filter.WorkAuthorization;
import java.util.Collections;
import java.util.List;
import com.apollographql.apollo.api.ResponseField;

public final class CareerInfo2 {
  /**
   * Indexed by position. marshaller() relies on entries 0 to 5 being __typename, yearsExperience,
   * workAuthorization, securityClearance, employmentHistory and resume, so reordering this array
   * would write values under the wrong names.
   */
  public static final ResponseField[] FIELDS;

  public final String __typename;

  public final Integer yearsExperience;

  public final WorkAuthorization workAuthorization;

  public final boolean securityClearance;

  /**
   * A raw List. marshaller() casts it to a list of EmploymentHistory, so every element must be
   * one, or iteration fails with a ClassCastException.
   */
  public final List employmentHistory;

  public final Resume resume;

  public transient volatile String $toString;

  /**
   * The cached hash, meaningful only once $hashCodeMemoized is true.
   */
  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public CareerInfo2(String __typename, Integer yearsExperience,
      WorkAuthorization workAuthorization, boolean securityClearance,
      List employmentHistory, Resume resume) {
    // __typename and employmentHistory are required and rejected when null. The Integer, enum and
    // resume values may be null.
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.yearsExperience = yearsExperience;
    this.workAuthorization = workAuthorization;
    this.securityClearance = securityClearance;
    if (employmentHistory == null) {
      throw new NullPointerException("employmentHistory == null");
    }
    this.employmentHistory = employmentHistory;
    this.resume = resume;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof CareerInfo2) {
      CareerInfo2 that = (CareerInfo2)o;
      // A nullable value counts as equal when both sides are null. __typename and
      // employmentHistory are compared directly because the constructor never lets them be null.
      // The list comparison uses List.equals, so element order matters.
      return __typename.equals(that.__typename) && (yearsExperience == null ? (that.yearsExperience == null) :
          yearsExperience.equals(that.yearsExperience)) && (workAuthorization == null ? (that.workAuthorization == null) :
          workAuthorization.equals(that.workAuthorization)) && securityClearance == that.securityClearance &&
          employmentHistory.equals(that.employmentHistory) && (resume == null ? (that.resume == null) :
          resume.equals(that.resume));
    }
    return false;
  }

  public final int hashCode() {
    // Computed once and then cached. Each step multiplies by 1000003 and XORs in the next value's
    // hash, using 0 for null, and int overflow wraps. The first two steps give 1 * 1000003 =
    // 1000003, then 1000003 ^ __typename.hashCode(). $hashCode is written before the volatile flag
    // is set, so a thread that sees the flag also sees the hash. Two threads racing here just
    // compute the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (yearsExperience == null) ? 0 : yearsExperience.hashCode();
      h *= 1000003;
      h ^= (workAuthorization == null) ? 0 : workAuthorization.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(securityClearance).hashCode();
      h *= 1000003;
      h ^= employmentHistory.hashCode();
      h *= 1000003;
      h ^= (resume == null) ? 0 : resume.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public final String toString() {
    // Built on the first call and reused after that. The label printed is CareerInfo.
    if ($toString == null) {
      $toString = new StringBuilder("CareerInfo{")
       .append("__typename=").append(__typename).append(", ")
       .append("yearsExperience=").append(yearsExperience).append(", ")
       .append("workAuthorization=").append(workAuthorization).append(", ")
       .append("securityClearance=").append(securityClearance).append(", ")
       .append("employmentHistory=").append(employmentHistory).append(", ")
       .append("resume=").append(resume)
      .append("}")
      .toString();
    }
    return $toString;
  }

  static {
    // The fourth argument marks whether a field may be null. workAuthorization travels as a string
    // and resume as a nested object.
    FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("yearsExperience", "yearsExperience", null, true, Collections.emptyList()),
      ResponseField.forString("workAuthorization", "workAuthorization", null, true, Collections.emptyList()),
      ResponseField.forBoolean("securityClearance", "securityClearance", null, false, Collections.emptyList()),
      ResponseField.forList("employmentHistory", "employmentHistory", null, false, Collections.emptyList()),
      ResponseField.forObject("resume", "resume", null, true, Collections.emptyList())
    };
  }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.__typename);
            writer.writeInt(FIELDS[1], this.yearsExperience);
            // The enum is sent as its key string, and a null authorization is written as null.
            writer.writeString(FIELDS[2], this.workAuthorization != null ? this.workAuthorization.key : null);
            writer.writeBoolean(FIELDS[3], this.securityClearance);
            // Each element adds itself to the list as one entry through its own marshaller.
            writer.writeList(FIELDS[4], (java.util.List<EmploymentHistory>) this.employmentHistory, (ResponseWriter.ListWriter<EmploymentHistory>) (items, listWriter) -> {
                for (EmploymentHistory item : items) {
                    listWriter.writeObject(item.marshaller());
                }
            });
            // A missing resume is written as a null object.
            writer.writeObject(FIELDS[5], this.resume != null ? this.resume.marshaller() : null);
        };
    }
}
