/*
 * Records one skill with its name, years of experience and, optionally, the year it was last used.
 * All three fields are non-final, so a skill can be edited in place, which also changes what
 * equals and hashCode return for it. writeToParcel writes the name, then the years as an int, then
 * a presence marker followed by the optional year.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CandidateSkill implements Parcelable {

  /** The name of the skill. */
  public String skillName;

  /** The number of years of experience. */
  public int yearsExperience;

  /** The year the skill was last used by the candidate. */
  public Integer yearLastUsed;

  /**
   * skillName must be non-null. yearsExperience is a primitive and accepts any int, including
   * negatives, and yearLastUsed may be null.
   */
  public CandidateSkill(String skillName, int yearsExperience, Integer yearLastUsed) {
    Intrinsics.checkNotNull(skillName, "skillName");
    this.skillName = skillName;
    this.yearsExperience = yearsExperience;
    this.yearLastUsed = yearLastUsed;
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof CandidateSkill)) return false;
    final CandidateSkill $data = (CandidateSkill) that;
    if (!Intrinsics.areEqual(this.skillName, $data.skillName)) return false;
    if (this.yearsExperience != $data.yearsExperience) return false;
    if (!Intrinsics.areEqual(this.yearLastUsed, $data.yearLastUsed)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int $result = skillName.hashCode();
    $result *= 31;
    // The required int goes through Integer.hashCode, and a null yearLastUsed then adds 0.
    $result = ($result + Integer.hashCode(yearsExperience)) * 31;
    $result += yearLastUsed == null ? 0 : yearLastUsed.hashCode();
    return $result;
  }

  @Override
  public final String toString() {
    return "CandidateSkill(skillName=" + skillName + ", yearsExperience=" + yearsExperience + ", yearLastUsed=" + yearLastUsed + ")";
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNull(out, "out");
    out.writeString(this.skillName);
    out.writeInt(this.yearsExperience);
    // A null yearLastUsed writes only 0, and a set value y writes 1 and then y.
    if (this.yearLastUsed == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.yearLastUsed);
    }
  }

  public static final Parcelable.Creator<CandidateSkill> CREATOR = new ProfileParcelCreator(23);
  @Override
  public final int describeContents() {
    return 0;
  }
}
