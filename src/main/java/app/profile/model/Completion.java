/*
 * Pairs a completion percentage with the list of factors behind it. completionPercent is stored as
 * given with no range check, and factors must be non-null. writeToParcel writes the percent, the
 * factor count and then each CompletionFactor in its own layout, so an empty list writes just the
 * percent and 0.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Completion implements Parcelable {

  /** How much of the profile is complete, in percent. */
  public final int completionPercent;

  /** The factors that make up the completion percent. */
  public final ArrayList<CompletionFactor> factors;

  /**
   * factors is kept by reference, so later changes the caller makes to that list appear here and
   * change equals and hashCode.
   */
  public Completion(int completionPercent, ArrayList<CompletionFactor> factors) {
    Intrinsics.checkNotNull(factors, "factors");
    this.completionPercent = completionPercent;
    this.factors = factors;
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof Completion)) return false;
    final Completion $data = (Completion) that;
    if (this.completionPercent != $data.completionPercent) return false;
    // ArrayList equality is element-wise and depends on order, so the same factors in a different
    // order make two completions unequal.
    if (!Intrinsics.areEqual(this.factors, $data.factors)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int $result = Integer.hashCode(completionPercent);
    $result *= 31;
    $result += factors.hashCode();
    return $result;
  }

  @Override
  public final String toString() {
    return "Completion(completionPercent=" + completionPercent + ", factors=" + factors + ")";
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNull(out, "out");
    out.writeInt(this.completionPercent);
    out.writeInt(this.factors.size());
    for (CompletionFactor item : this.factors) item.writeToParcel(out, flags);
  }

  public static final Parcelable.Creator<Completion> CREATOR = new ProfileParcelCreator(25);
  @Override
  public final int describeContents() {
    return 0;
  }
}
