/*
 * Holds a pay figure as a salary int, an hourly rate float and a required currency code. equals
 * compares hourlyRate with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which
 * keeps it consistent with Float.hashCode. writeToParcel writes the three values in field order.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;


public final class Compensation implements Parcelable {

  /** The salary. */
  public final int salary;

  /** The hourly rate. */
  public final float hourlyRate;

  /** The currency code. */
  public final String currencyCode;

  /**
   * The constructor takes hourlyRate before salary, the reverse of the field order, so positional
   * callers must pass the float first. new Compensation(45.5f, 90000, code) sets hourlyRate to
   * 45.5 and salary to 90000.
   */
  public Compensation(float hourlyRate, int salary, String currencyCode) {
    Intrinsics.checkNotNull(currencyCode, "currencyCode");
    this.salary = salary;
    this.hourlyRate = hourlyRate;
    this.currencyCode = currencyCode;
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof Compensation)) return false;
    final Compensation $data = (Compensation) that;
    if (this.salary != $data.salary) return false;
    if (Float.compare(this.hourlyRate, $data.hourlyRate) != 0) return false;
    if (!Intrinsics.areEqual(this.currencyCode, $data.currencyCode)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int $result = Integer.hashCode(salary);
    $result *= 31;
    $result += Float.hashCode(hourlyRate);
    $result *= 31;
    $result += currencyCode.hashCode();
    return $result;
  }

  @Override
  public final String toString() {
    return new StringBuilder().append("Compensation(salary=").append(salary).append(", hourlyRate=").append(hourlyRate).append(", currencyCode=").append(currencyCode).append(")").toString();
  }

  /**
   * Writes salary, then hourlyRate, then currencyCode, following the field order and not the
   * constructor order.
   */
  @Override
  public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNull(out, "out");
    out.writeInt(this.salary);
    out.writeFloat(this.hourlyRate);
    out.writeString(this.currencyCode);
  }

  public static final Parcelable.Creator<Compensation> CREATOR = new ProfileParcelCreator(24);
  @Override
  public final int describeContents() {
    return 0;
  }
}
