/*
 * The immutable result of the career-info update: __typename, optional years of experience and
 * work authorization, and a security-clearance flag. UpdateCandidateCareerInfoMutation reads it by
 * position from FIELDS, and marshaller() writes it back in the same order, with the authorization
 * as its key string. equals, hashCode and toString use all four values, and the last two are
 * cached.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import app.search.filter.WorkAuthorization;
import java.util.Collections;
import com.apollographql.apollo.api.ResponseField;

public final class UpdateCareerInfo {
  /**
   * Positions 0 to 3 are relied on both by readCareerInfo in the mutation and by marshaller()
   * below.
   */
  public static final ResponseField[] FIELDS;

  public final String __typename;

  public final Integer yearsExperience;

  public final WorkAuthorization workAuthorization;

  /**
   * A primitive; the reader turns a missing value in the response into false before it reaches
   * here.
   */
  public final boolean securityClearance;

  public transient volatile String $toString;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public UpdateCareerInfo(String __typename, Integer yearsExperience,
      WorkAuthorization workAuthorization, boolean securityClearance) {
    // Only __typename is required; yearsExperience and workAuthorization may be null.
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    this.yearsExperience = yearsExperience;
    this.workAuthorization = workAuthorization;
    this.securityClearance = securityClearance;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof UpdateCareerInfo) {
      UpdateCareerInfo that = (UpdateCareerInfo)o;
      // A nullable value counts as equal when both sides are null. Enum constants compare by
      // identity.
      return __typename.equals(that.__typename) && (yearsExperience == null ? (that.yearsExperience == null) :
          yearsExperience.equals(that.yearsExperience)) && (workAuthorization == null ? (that.workAuthorization == null) :
          workAuthorization.equals(that.workAuthorization)) && securityClearance == that.securityClearance;
    }
    return false;
  }

  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next hash, using 0 for null. The flag adds
    // 1231 for true and 1237 for false, the standard Boolean hash values, so two records that
    // differ only in the flag still hash apart.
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
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public final String toString() {
    if ($toString == null) {
      $toString = new StringBuilder("UpdateCareerInfo{")
       .append("__typename=").append(__typename).append(", ")
       .append("yearsExperience=").append(yearsExperience).append(", ")
       .append("workAuthorization=").append(workAuthorization).append(", ")
       .append("securityClearance=").append(securityClearance)
      .append("}")
      .toString();
    }
    return $toString;
  }

  static {
    FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("yearsExperience", "yearsExperience", null, true, Collections.emptyList()),
      ResponseField.forString("workAuthorization", "workAuthorization", null, true, Collections.emptyList()),
      ResponseField.forBoolean("securityClearance", "securityClearance", null, false, Collections.emptyList())
    };
  }

  public final ResponseFieldMarshaller marshaller() {
    return writer -> {
      writer.writeString(FIELDS[0], this.__typename);
      writer.writeInt(FIELDS[1], this.yearsExperience);
      // The enum is written as its key string, the same key readCareerInfo matches on when
      // reading.
      writer.writeString(FIELDS[2], this.workAuthorization != null ? this.workAuthorization.key : null);
      writer.writeBoolean(FIELDS[3], this.securityClearance);
    };
  }
}
