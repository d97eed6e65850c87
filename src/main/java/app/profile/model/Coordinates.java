/*
 * Holds a latitude and longitude pair as doubles, with no range checks. equals uses
 * Double.compare, so NaN matches NaN and 0.0 differs from -0.0, which keeps it consistent with
 * Double.hashCode. writeToParcel writes latitude and then longitude as two doubles, and the reader
 * must take them in that order.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Coordinates implements Parcelable {

  /** Latitude of a location. */
  public final double latitude;

  /** Longitude of a location. */
  public final double longitude;

  /**
   * Any double is accepted, including values outside the usual ±90 and ±180 degree ranges and NaN.
   */
  public Coordinates(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof Coordinates)) return false;
    final Coordinates $data = (Coordinates) that;
    if (Double.compare(this.latitude, $data.latitude) != 0) return false;
    if (Double.compare(this.longitude, $data.longitude) != 0) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int $result = Double.hashCode(latitude);
    $result *= 31;
    $result += Double.hashCode(longitude);
    return $result;
  }

  @Override
  public final String toString() {
    return "Coordinates(latitude=" + latitude + ", longitude=" + longitude + ")";
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNull(out, "out");
    out.writeDouble(this.latitude);
    out.writeDouble(this.longitude);
  }

  public static final Parcelable.Creator<Coordinates> CREATOR = new ProfileParcelCreator(27);
  @Override
  public final int describeContents() {
    return 0;
  }
}
