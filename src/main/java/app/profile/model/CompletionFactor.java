/*
 * Describes one factor of profile completion: an int id in which 0 means absent, a weight and a
 * complete flag. toString always shows the id through Factor.keyName. writeToParcel sends an
 * absent id as a bare 0 marker, and any other id as a marker plus its name.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.candidate.Factor;


public final class CompletionFactor implements Parcelable {

  /** ID of the factor; 0 when absent. */
  public final int factorId;

  /** How much the factor weighs in the completion percent. */
  public final int weight;

  /** Whether the factor is complete. */
  public final boolean isComplete;

  /**
   * Nothing is checked, so any int is accepted for the id, including 0 for absent, and for the
   * weight.
   */
  public CompletionFactor(int factorId, int weight, boolean isComplete) {
    this.factorId = factorId;
    this.weight = weight;
    this.isComplete = isComplete;
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof CompletionFactor)) return false;
    final CompletionFactor $data = (CompletionFactor) that;
    if (this.factorId != $data.factorId) return false;
    if (this.weight != $data.weight) return false;
    if (this.isComplete != $data.isComplete) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // A factorId of 0 means absent and adds 0 here; other ids add themselves.
    int $result = (factorId == 0) ? 0 : factorId;
    $result *= 31;
    $result = ($result + Integer.hashCode(weight)) * 31;
    int $isComplete = isComplete ? 1 : 0;
    // Adds 1 for a complete factor and 0 otherwise.
    $result += $isComplete != 0 ? 1 : $isComplete;
    return $result;
  }

  @Override
  public final String toString() {
    // The id is shown through Factor.keyName, and this happens even when the id is 0.
    return "CompletionFactor(id=" + Factor.keyName(factorId) + ", weight=" + weight + ", isComplete=" + isComplete + ")";
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNull(out, "out");
    // An absent id writes only the int 0, and any other id writes 1 followed by the name
    // Factor.keyName returns. After that come the weight and the complete flag as 1 or 0.
    if (this.factorId == 0) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeString(Factor.keyName(this.factorId));
    }
    out.writeInt(this.weight);
    out.writeInt(this.isComplete ? 1 : 0);
  }

  public static final Parcelable.Creator<CompletionFactor> CREATOR = new ProfileParcelCreator(26);
  @Override
  public final int describeContents() {
    return 0;
  }
}
